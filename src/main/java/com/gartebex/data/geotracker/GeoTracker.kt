package com.gartebex.data.geotracker

/**
 * Marker interface with no members; implementers declare only the type.
 */
interface GeoTracker {
    interface LocationUpdateCallback
}
