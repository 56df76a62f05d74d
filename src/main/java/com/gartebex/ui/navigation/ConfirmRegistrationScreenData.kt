/*
 * Parcelable holder for an optional phone number and an optional return screen key, with its
 * parceling generated by @Parcelize.
 */
package com.gartebex.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ConfirmRegistrationScreenData(
    val phoneNumber: String?,
    val backToScreenKey: String?
) : Parcelable
