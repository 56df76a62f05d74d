/*
 * Request body with a payment method, a route of GPS positions, tariffs with their options, and an
 * optional time and pickup point.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

/**
 * The property tariff holds a list and is sent under the key "tariffs"; time and pickupPointId
 * default to null.
 */
class ParamsOrderNetworkModel(
    @SerializedName("paymentMethod") val paymentMethod: PaymentMethodNetworkModel,
    @SerializedName("route") val route: List<GpsPositionNetworkModel>,
    @SerializedName("tariffs") val tariff:List<TariffWithOptionsNetworkModel>,
    @SerializedName("time") val time: TimeNetworkModel?=null,
    @SerializedName("pickupPointId") val pickupPointId: Long?=null
)
