package com.gartebex.models.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable car description whose alias may be null while brand, model, color and registration
 * number are required.
 */
@Parcelize
class Car(
    val alias: String?,
    val brand: String,
    val model: String,
    val color: String,
    val regNum: String
) : Parcelable
