/*
 * A point discount read from JSON by Gson: a numeric amount and an optional color string.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class PointDiscountNetworkModel(
    @SerializedName("amount")
    val amount : Double,
    @SerializedName("color")
    val color: String?
)
