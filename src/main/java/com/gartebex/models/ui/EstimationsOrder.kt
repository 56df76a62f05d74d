/*
 * Groups a list of tariff estimates with the optional route points and distance.
 */
package com.gartebex.models.ui

data class EstimationsOrder(
    val estimationOrder: List<EstimationOrder>,
    val route: List<GpsPosition>?,
    val distance: Double?

)
