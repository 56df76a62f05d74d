/*
 * Parcelable mask data: only format is non-null, the rest nullable.
 */
package com.gartebex.models.ui

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
class RegNumMask(
    val name: String?,
    val countryId: Int?,
    val regexp: String?,
    val format: String
) : Parcelable
