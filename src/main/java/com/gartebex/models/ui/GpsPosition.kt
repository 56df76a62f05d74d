/*
 * Parcelable latitude and longitude pair, so a position can travel between Android components.
 */
package com.gartebex.models.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class GpsPosition(
    val lat: Double,
    val lon: Double,
) : Parcelable
