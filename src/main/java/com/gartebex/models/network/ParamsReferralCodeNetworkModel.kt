/*
 * Single-field request body that sends referralCode under the same JSON key.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class ParamsReferralCodeNetworkModel(
    @SerializedName("referralCode")
    val referralCode:String
)
