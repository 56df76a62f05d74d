/*
 * Pairs a tariffId with the ids of its chosen options. The options list may be null.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class TariffWithOptionsNetworkModel(
    @SerializedName("tariffId")
    val tariffId: Long,

    @SerializedName("options")
    val options: List<Long>?
)
