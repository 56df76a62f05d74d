/*
 * Two integer type codes for an address, parcelable for Android.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressType(
    val pointType: Int,
    val aliasType: Int
) : Parcelable
