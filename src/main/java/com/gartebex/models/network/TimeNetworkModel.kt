/*
 * Data class holding a time setting as two strings: type and value.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

data class TimeNetworkModel(
    @SerializedName("type")
    val type: String,

    @SerializedName("value")
    val value: String
)
