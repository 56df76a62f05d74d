/*
 * One named address part tagged with its level, compared by identity.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AddressComponent(
    val name: String,
    val addressLevel: AddressLevel
) : Parcelable
