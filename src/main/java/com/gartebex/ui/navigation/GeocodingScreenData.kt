/*
 * Parcelable options handed to GeocodingFragment through MyAddressGeocodingScreen;
 * currentAddressPosition defaults to -1 and, with selectedAddress, stays mutable after creation.
 */
package com.gartebex.ui.navigation

import android.os.Parcelable

import com.gartebex.models.ui.MyAddress

import kotlinx.parcelize.Parcelize

@Parcelize
class GeocodingScreenData(
    val screenKey: String? = null,
    val previousScreenKey: String? = null,
    val isDestinationAddressRequired : Boolean = true,
    val isNeedSearchOnMap: Boolean = true,
    var currentAddressPosition: Int ?= -1,
    val myAddress: MyAddress ?= null,
    var selectedAddress: String ?= null
): Parcelable
