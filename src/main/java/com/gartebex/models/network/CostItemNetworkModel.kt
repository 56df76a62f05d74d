/*
 * One entry of CostNetworkModel.details: a title paired with a BigDecimal cost.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class CostItemNetworkModel(
    @SerializedName("title") val title: String,
    @SerializedName("cost") val cost: BigDecimal
) {
}
