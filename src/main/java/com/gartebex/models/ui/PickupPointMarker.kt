/*
 * Holds a marker's id and resource id, plus a nullable color and position.
 */
package com.gartebex.models.ui

data class PickupPointMarker(
    val id: Long,
    val resId: Int,
    val color: Int?,
    val position: GpsPosition?
)
