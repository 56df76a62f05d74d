/*
 * Gson-mapped ticket that embeds the full DriverPrinonoInfoNetworkModel under driver instead of an
 * id, with route names, a string desiredDateTime, BigDecimal cost and nullable comment and tags.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class DriverTicketNetworkModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("driver")
    val driver: DriverPrinonoInfoNetworkModel,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("destination")
    val destination: String,
    @SerializedName("desiredDateTime")
    val desiredDateTime: String,
    @SerializedName("cost")
    val cost: BigDecimal,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("car")
    val carInfo: CarPrinonoNetworkModel,
    @SerializedName("tags")
    val tags: String?
)
