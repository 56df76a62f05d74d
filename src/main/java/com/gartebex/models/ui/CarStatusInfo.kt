package com.gartebex.models.ui

/**
 * Data class of free and nearby car counts, both defaulting to zero.
 */
data class CarStatusInfo(
    val countFreeCars: Int = 0,
    val countNearbyCars: Int = 0
)
