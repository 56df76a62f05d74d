/*
 * A JSON result read by Gson; its id key fills the orderId property as a Long.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class ResultPrinonoNetworkModel (
    @SerializedName("id")
    val orderId: Long
)
