/*
 * Sealed set of location events: a GPS status change or a new Location, which can be flagged as
 * the first one.
 */
package com.gartebex.models.location

import android.location.Location

sealed class LocationEvent {
    class GpsStatusChanged(hasGps: Boolean): LocationEvent()
    class UpdateLocation(val location: Location, val isFirstLocation: Boolean = false): LocationEvent()
}
