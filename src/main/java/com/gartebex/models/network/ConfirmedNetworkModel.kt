/*
 * Gson-mapped id and key pair; id defaults to 0 when built in Kotlin.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class ConfirmedNetworkModel(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("key")
    val key: String
) {
}
