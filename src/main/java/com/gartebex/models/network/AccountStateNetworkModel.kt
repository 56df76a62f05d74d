/*
 * Gson-mapped account state that keeps the balance as text and the currency as an integer code.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class AccountStateNetworkModel(
    @SerializedName("balance") val balance: String,
    @SerializedName("currency") val currency: Int
)
