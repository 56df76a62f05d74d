/*
 * Gson model of one tariff: its id, name, options and pricing. minCost is required and read as
 * BigDecimal, so decimal amounts keep exact precision. costChangeAllowed and costChangeStep are
 * separate fields, and nothing here ties them together.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class TariffNetworkModel(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("options")
    val options: List<OptionNetworkModel>,

    @SerializedName("minCost")
    val minCost: BigDecimal,

    @SerializedName("costChangeAllowed")
    val costChangeAllowed: Boolean,

    @SerializedName("costChangeStep")
    val costChangeStep: BigDecimal?,

    @SerializedName("hint")
    val hint: String?,

    @SerializedName("showEstimation")
    val showEstimation: Boolean?
)
