/*
 * Parcelable arguments for the search-on-map screen. Only previousScreenKey must be given, and the
 * mutable currentAddressPosition defaults to -1.
 */
package com.gartebex.ui.navigation

import android.os.Parcelable
import com.gartebex.models.ui.MyAddress
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchOnMapScreenData(
    val previousScreenKey: String?,
    val backToScreenKey: String? = null,
    val myAddress: MyAddress? = null,
    var currentAddressPosition: Int? = -1
): Parcelable
