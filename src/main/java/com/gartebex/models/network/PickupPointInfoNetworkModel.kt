/*
 * Pickup point info read from JSON by Gson; only the point key is non-null, and discount and
 * description may be absent.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

/**
 * The JSON key point fills the clientAddressNetworkModel property, not a field named point.
 */
class PickupPointInfoNetworkModel (
    @SerializedName("point")
    val clientAddressNetworkModel: ClientAddressNetworkModel,
    @SerializedName("discount")
    val discount : PointDiscountNetworkModel?,
    @SerializedName("description")
    val description : String?
)
