package com.gartebex.ui.navigation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Carries what a failure screen needs to return to the screen it replaced; every field except the
 * key is optional. message is the server's own words for a refusal, shown instead of the plain one.
 */
@Parcelize
class FailScreenData(val previousScreenKey: String,
                     val previousScreenData: Long ?= null,
                     val previousScreenDataString: String ?= null,
                     val previousScreenParcelable: Parcelable ?= null,
                     val isConnectionError : Boolean = false,
                     val message: String? = null): Parcelable
