/*
 * Gson-mapped pair of integer codes for an address's point type and alias type.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

data class AddressTypesNetworkModel(
    @SerializedName("pointType") val pointType: Int,
    @SerializedName("aliasType") val aliasType: Int
)
