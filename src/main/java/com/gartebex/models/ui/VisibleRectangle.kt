package com.gartebex.models.ui

/** The part of the map on screen, by its top-left and bottom-right corners. */
class VisibleRectangle(
    val leftTopLat: Double,
    val leftTopLong: Double,
    val rightBottomLat: Double,
    val rightBottomLon: Double
)
