/*
 * Pairs a bitmap and its anchor offsets with an id, a GpsPosition and an azimuth that defaults to
 * 0.0.
 */
package com.gartebex.models.ui

import android.graphics.Bitmap

data class Marker(
    val bitmap: Bitmap,
    val anchorX: Float,
    val anchorY: Float,
    val id: String,
    val position: GpsPosition,
    val azimuth: Double = 0.0
)
