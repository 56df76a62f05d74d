/*
 * Gson-mapped car that carries only a brand and a model.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class CarPrinonoNetworkModel(
        @SerializedName("brand") val brand: String,
        @SerializedName("model") val model: String
)
