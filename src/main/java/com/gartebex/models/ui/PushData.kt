/*
 * Parcelize generates the Parcelable code, so instances can be placed in Intents and Bundles.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushData(val pushType: String, val orderId: Long, val text: String? = null) : Parcelable
