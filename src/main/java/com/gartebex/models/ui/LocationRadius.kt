/*
 * Pairs a Location with circle stroke and fill colors, a stroke width and a drawable resource for
 * its marker.
 */
package com.gartebex.models.ui

import android.location.Location

import androidx.annotation.DrawableRes

class LocationRadius(val location: Location,
                     val colorStroke: Int,
                     val colorFill: Int,
                     val circleStrokeWidth: Float,
                     @DrawableRes
                     val marker: Int)
