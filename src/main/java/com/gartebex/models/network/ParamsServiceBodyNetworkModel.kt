/*
 * Request body with an optional payment method and previous service id.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

/**
 * previousServiceId is sent as "prevServiceId"; both fields are nullable but have no defaults, so
 * callers must pass them explicitly.
 */
data class ParamsServiceBodyNetworkModel(
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethodNetworkModel?,

    @SerializedName("prevServiceId")
    val previousServiceId: String?
)
