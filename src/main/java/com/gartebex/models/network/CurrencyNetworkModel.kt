/*
 * Gson-mapped currency holding a code string and a sign string.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class CurrencyNetworkModel(
    @SerializedName("code")
    val code: String,

    @SerializedName("sign")
    val sign: String
) {
}
