/*
 * Gson-mapped client address: a required address plus optional entrance, flat, comment and pickup
 * point id.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets value equality and copy over all five fields.
 */
data class ClientAddressNetworkModel (
    @SerializedName("address") val address: AddressNetworkModel,
    @SerializedName("entrance") val entrance: String? = null,
    @SerializedName("flat") val flat: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("pickupPointId") val pickupPointId: Long? = null
)
