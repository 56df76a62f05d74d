package com.gartebex.models.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable data class holding a redirect URL string and a vendor string.
 */
@Parcelize
data class CardAdditionRef(
    val redirectUrl: String,
    val vendor: String
) : Parcelable
