/*
 * Gson-mapped address component that pairs a name with its integer level.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

data class AddressComponentNetworkModel(
    @SerializedName("level") val level: Int,
    @SerializedName("name") val name: String
)
