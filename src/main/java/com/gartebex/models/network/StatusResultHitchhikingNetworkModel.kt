/*
 * A status read from JSON by Gson that holds a single available flag.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class StatusResultHitchhikingNetworkModel (
    @SerializedName("available")
    val available: Boolean
)
