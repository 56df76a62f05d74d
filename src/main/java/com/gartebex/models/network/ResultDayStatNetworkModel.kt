package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * One day of loyalty-program figures from transactions/by-day: bonuses earned, earned through
 * referrals, spent, and friends who joined that day.
 */
class ResultDayStatNetworkModel(
    @SerializedName("date")
    val date: String,

    @SerializedName("plusBalance")
    val plusBalance: BigDecimal,

    @SerializedName("plusBalanceRef")
    val plusBalanceRef: BigDecimal,

    @SerializedName("minusBalance")
    val minusBalance: BigDecimal,

    @SerializedName("plusFriends")
    val plusFriends: Int
)
