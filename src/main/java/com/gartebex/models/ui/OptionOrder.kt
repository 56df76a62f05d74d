/*
 * Immutable Parcelable option with a fixed selected flag and no mandatory field.
 */
package com.gartebex.models.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class OptionOrder(
    val id: Long,
    val name: String,
    val type: String,
    val value: Float,
    val selected: Boolean
) : Parcelable
