/*
 * Gson model of one transaction. amount and balance use BigDecimal for exact decimals, date stays
 * a raw string, and typ and oft are plain numbers.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class TransactionNetworkModel(
    @SerializedName("date")
    val date: String,

    @SerializedName("amount")
    val amount: BigDecimal,

    @SerializedName("balance")
    val balance: BigDecimal,

    @SerializedName("typ")
    val typ: Int,

    @SerializedName("oft")
    val oft: Long
)
