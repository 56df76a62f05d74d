/*
 * Holds a driver list with summary values; the defaults are -1.0 distance, empty arrival time and
 * zero free drivers.
 */
package com.gartebex.models.ui

class DriversInfo(
    val minDistanceMeters: Double = -1.0,
    val minArrivalTime: String = "",
    val driverList: List<Driver>,
    val freeDrivers: Int = 0
)
