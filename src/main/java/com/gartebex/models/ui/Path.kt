/*
 * Parcelable shape: a nullable type string plus a nullable list of Double coordinate lists.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Path(
    val coordinates: List<List<Double>>?,
    val type: String?
) : Parcelable
