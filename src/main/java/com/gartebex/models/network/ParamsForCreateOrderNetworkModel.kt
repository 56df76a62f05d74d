/*
 * Request body for creating an order: a payment method, a route of client addresses, a tariff and
 * optional extras such as time, options, bonuses and notification flags.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Only paymentMethod, route and tariff lack defaults, so callers must pass them, though tariff may
 * still be null; enablePushUpdates defaults to true while the other optional flags default to
 * null.
 */
data class ParamsForCreateOrderNetworkModel(
    @SerializedName("idempotentKey") val idempotentKey: String? = null,
    @SerializedName("paymentMethod") val paymentMethod: PaymentMethodNetworkModel,
    @SerializedName("route") val route: List<ClientAddressNetworkModel>,
    @SerializedName("tariff") val tariff: Long?,
    @SerializedName("options") val options: List<Long>? = null,
    @SerializedName("time") val time: TimeNetworkModel? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("useBonuses") val useBonuses: BigDecimal? = null,
    @SerializedName("disableSms") val disableSms: Boolean? = null,
    @SerializedName("disableVoice") val disableVoice: Boolean? = null,
    @SerializedName("enablePushUpdates") val enablePushUpdates: Boolean = true,
    @SerializedName("estimationToken") val estimationToken: String? = null
)
