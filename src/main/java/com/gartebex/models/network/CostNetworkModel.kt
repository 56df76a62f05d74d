/*
 * Gson-mapped cost with a type, a BigDecimal amount and a calculation string, plus parts that are
 * null when absent: a CostModifierNetworkModel, a fixed BigDecimal and a details list of
 * CostItemNetworkModel entries.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.ArrayList

class CostNetworkModel(
    @SerializedName("type") val type: String,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("calculation") val calculation: String,
    @SerializedName("modifier") val modifier: CostModifierNetworkModel?,
    @SerializedName("fixed") val fixed: BigDecimal?,
    @SerializedName("details") val details: ArrayList<CostItemNetworkModel>?
) {
}
