/*
 * A JSON result read by Gson that carries a single Long id under the key id.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class ResultSendOrdersNetworkModel (
    @SerializedName("id")
    val id: Long
)
