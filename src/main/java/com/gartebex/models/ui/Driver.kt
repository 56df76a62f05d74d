/*
 * Holds a driver's id and position; rotate defaults to a random value in [0, 360).
 */
package com.gartebex.models.ui

data class Driver(
    val id: Long,
    val location: GpsPosition,
    var rotate: Double = Math.random() * 360
)
