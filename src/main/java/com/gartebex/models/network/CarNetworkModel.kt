/*
 * Gson-mapped car details. Only alias may be null; brand, model, color and registration number are
 * declared non-null.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class CarNetworkModel(
    @SerializedName("alias") val alias: String?,
    @SerializedName("brand") val brand: String,
    @SerializedName("model") val model: String,
    @SerializedName("color") val color: String,
    @SerializedName("regNum") val regNum: String
)
