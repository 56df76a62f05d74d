/*
 * Parcelable phone number and temporary id, with an optional ISO code that defaults to null.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmationInfo(
    val phoneNumber: String,
    val temporaryId: Long,
    val isoCode: String? = null
) : Parcelable
