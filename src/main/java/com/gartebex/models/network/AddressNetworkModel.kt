/*
 * Gson-mapped address with a required name. The component list, type codes and GPS position are
 * optional and default to null.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

data class AddressNetworkModel (
    @SerializedName("name") val name: String,
    @SerializedName("components") val components: List<AddressComponentNetworkModel>? = null,
    @SerializedName("types") val types: AddressTypesNetworkModel? = null,
    @SerializedName("position") val position: GpsPositionNetworkModel? = null
)
