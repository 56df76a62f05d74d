package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Prinono ticket body; desiredDateTime is sent as a preformatted string, and cost as BigDecimal
 * to keep it exact.
 */
class ParamsPrinonoTicketNetworkModel(
    @SerializedName("originId") val originId: Long,
    @SerializedName("origin")val origin: String,
    @SerializedName("destinationId") val destinationId: Long,
    @SerializedName("destination") val destination: String,
    @SerializedName("desiredDateTime") val desiredDateTime:String,
    @SerializedName("cost") val cost: BigDecimal,
    @SerializedName("comment") val comment: String?,
    @SerializedName("tags") val tags:String?
)
