package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A client's prinono ticket as the server sends it; comment and tags may be absent, every other
 * field is expected present.
 */
class ClientTicketNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("originId") val originId: Long,
    @SerializedName("origin") val origin: String,
    @SerializedName("destinationId") val destinationId: Long,
    @SerializedName("destination") val destination: String,
    @SerializedName("desiredDateTime") val desiredDateTime: String,
    @SerializedName("cost") val cost: BigDecimal,
    @SerializedName("comment") val comment: String?,
    @SerializedName("tags") val tags: String?
)
