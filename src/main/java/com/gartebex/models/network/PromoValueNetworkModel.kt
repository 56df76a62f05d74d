/*
 * A JSON model read by Gson that wraps a single string found under the key value.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class PromoValueNetworkModel (
    @SerializedName("value")
    val value : String
)
