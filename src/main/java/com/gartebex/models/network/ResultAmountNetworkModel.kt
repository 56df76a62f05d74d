/*
 * An amount read from JSON by Gson as a BigDecimal, so its decimal digits stay exact.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class ResultAmountNetworkModel(
    @SerializedName("amount") val amount: BigDecimal
)
