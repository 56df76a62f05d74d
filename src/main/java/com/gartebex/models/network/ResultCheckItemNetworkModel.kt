/*
 * A line item read from JSON by Gson, pairing a title with a cost.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Cost is a BigDecimal, so adding items avoids binary floating-point rounding.
 */
class ResultCheckItemNetworkModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("cost")
    val cost: BigDecimal
)
