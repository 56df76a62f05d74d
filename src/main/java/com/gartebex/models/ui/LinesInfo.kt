/*
 * Parcelable distance and optional Path, defaulting to 0.0 and null when omitted.
 */
package com.gartebex.models.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LinesInfo(
    val distance: Double = 0.0,
    val path: Path? = null
) : Parcelable
