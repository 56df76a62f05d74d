/*
 * Holds a line through GPS points; ColorInt marks strokeColor as a packed color integer.
 */
package com.gartebex.models.ui

import androidx.annotation.ColorInt

data class Polyline(
    @param:ColorInt val strokeColor: Int,
    val strokeWidth: Float,
    val points: List<GpsPosition>
)
