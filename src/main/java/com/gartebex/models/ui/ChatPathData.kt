package com.gartebex.models.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable wrapper around a single connection path string.
 */
@Parcelize
class ChatPathData(
    val connectionPath: String
) : Parcelable
