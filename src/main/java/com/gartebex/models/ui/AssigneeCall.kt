package com.gartebex.models.ui

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

/**
 * Parcelable data class of an allow string and a nullable list of phone numbers.
 */
@Parcelize
data class AssigneeCall(
    val allow: String,
    val numbers: ArrayList<String>?
) : Parcelable
