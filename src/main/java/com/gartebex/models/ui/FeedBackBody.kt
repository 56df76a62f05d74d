/*
 * Wraps a star count as a Parcelable so it can travel in Android bundles.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedBackBody(
    val stars: Int
) : Parcelable
