/*
 * Gson-mapped estimate for one tariff id: the nested CostNetworkModel and the integer distance are
 * required, while submissionTime, estimationToken and tokenTTLSeconds may each be null.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class EstimationNetworkModel(
    @SerializedName("tariff")
    val tariff: Long,
    @SerializedName("cost")
    val cost: CostNetworkModel,
    @SerializedName("distance")
    val distance: Int,
    @SerializedName("submissionTime")
    val submissionTime: Long?,
    @SerializedName("estimationToken")
    val estimationToken: String?,
    @SerializedName("tokenTTLSeconds")
    val tokenTTLSeconds: Int?
) {
}
