/*
 * Gson-mapped card-addition reply holding a redirect URL and a vendor string.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class CardAdditionRefNetworkModel (
        @SerializedName("redirectUrl") val redirectUrl: String,
        @SerializedName("vendor") val vendor: String
)
