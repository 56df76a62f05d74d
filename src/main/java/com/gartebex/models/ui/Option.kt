/*
 * Parcelable option where isSelected is the only mutable field and mandatory defaults to false.
 */
package com.gartebex.models.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Option(
    val id: Long,
    val name: String,
    val type: String,
    val value: Float,
    val mandatory: Boolean = false,
    var isSelected: Boolean
) : Parcelable
