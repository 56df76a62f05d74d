/*
 * Gson-mapped record that ties its own id to a separate ticketId, gives origin and destination
 * each as an id plus a name, keeps desiredDateTime as an unparsed string and cost as BigDecimal,
 * and allows comment and tags to be null.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class ClientTicketHistoryItemNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("ticketId") val ticketId: Long,
    @SerializedName("originId") val originId: Long,
    @SerializedName("origin") val origin: String,
    @SerializedName("destinationId") val destinationId: Long,
    @SerializedName("destination") val destination: String,
    @SerializedName("desiredDateTime") val desiredDateTime: String,
    @SerializedName("cost") val cost: BigDecimal,
    @SerializedName("comment") val comment: String?,
    @SerializedName("tags") val tags: String?
)
