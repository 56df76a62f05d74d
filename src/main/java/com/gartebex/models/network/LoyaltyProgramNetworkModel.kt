/*
 * Loyalty account summary. Using BigDecimal for balance lets Gson parse the JSON number without
 * double rounding. referralCode is the only nullable field, and the key lptype is renamed to
 * lpType.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class LoyaltyProgramNetworkModel(

    @SerializedName("balance")
    val balance: BigDecimal,

    @SerializedName("friends")
    val friends: Int,

    @SerializedName("referralCode")
    val referralCode: String? = null,

    @SerializedName("shareMessage")
    val shareMessage: String,

    @SerializedName("lptype")
    val lpType: String
)
