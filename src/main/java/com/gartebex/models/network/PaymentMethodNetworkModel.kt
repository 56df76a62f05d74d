/*
 * A payment method read from JSON by Gson: a required kind, plus an optional id, name and
 * enoughMoney flag.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equality, hashing and copy use all four fields.
 */
data class PaymentMethodNetworkModel(
    @SerializedName("kind")
    val kind: String,
    @SerializedName("id")
    val id: String ? = null,
    @SerializedName("name")
    val name: String ? = null,
    @SerializedName("enoughMoney")
    val enoughMoney: Boolean ? = null
)
