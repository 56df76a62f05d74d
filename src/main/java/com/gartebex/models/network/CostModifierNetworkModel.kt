/*
 * Gson-mapped cost modifier: a type string and a Double, not BigDecimal, value.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class CostModifierNetworkModel(
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: Double
) {
}
