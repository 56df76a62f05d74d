/*
 * Pairs a map position with the drawable resource id for its marker.
 */
package com.gartebex.models.ui

data class CustomMarkerModel(
        val gpsPosition: GpsPosition,
        val drawableId: Int
)
