/*
 * Request body serialized with Gson. Only phone is required; confirmationType, info and
 * referralCode default to null.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class SubmitRequestNetworkModel(
    @SerializedName("confirmationType")
    val confirmationType: String? = null,

    @SerializedName("phone")
    val phone: String,

    @SerializedName("info")
    val info: ClientInfoNetworkModel? = null,

    @SerializedName("referralCode")
    val referralCode: String? = null
)
