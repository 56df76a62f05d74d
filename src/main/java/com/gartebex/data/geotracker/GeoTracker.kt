package com.gartebex.data.geotracker

import android.location.Location

/**
 * The device's position tracking: a location strategy hands every fix to its callback.
 */
interface GeoTracker {
    interface LocationUpdateCallback {
        fun publishLocation(location: Location?)
    }
}
