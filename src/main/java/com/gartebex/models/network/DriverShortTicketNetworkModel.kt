/*
 * Gson-mapped ticket that names its driver only by driverId, gives origin and destination as names
 * without ids, keeps desiredDateTime as a string and cost as BigDecimal, and requires a carInfo
 * object while comment and tags may be null.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class DriverShortTicketNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("driverId") val driverId: Long,
    @SerializedName("origin") val origin: String,
    @SerializedName("destination") val destination: String,
    @SerializedName("desiredDateTime") val desiredDateTime: String,
    @SerializedName("cost") val cost: BigDecimal,
    @SerializedName("comment") val comment: String?,
    @SerializedName("carInfo") val carInfo: CarPrinonoNetworkModel,
    @SerializedName("tags") val tags: String?
)
