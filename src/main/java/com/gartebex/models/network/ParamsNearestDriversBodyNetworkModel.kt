/*
 * Request body for the nearest-drivers query.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

/**
 * The property tariffId is sent under the JSON key "tariff".
 */
data class ParamsNearestDriversBodyNetworkModel(
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethodNetworkModel,

    @SerializedName("tariff")
    val tariffId: Long
)
