/*
 * Gson maps the JSON key route onto the addresses property.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

data class UpdatedRouteNetworkModel(
    @SerializedName("route")
    val addresses: List<ClientAddressNetworkModel>
)
