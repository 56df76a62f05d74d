/*
 * A path read from JSON by Gson: a type tag and a list of coordinate lists of doubles.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class PathNetworkModel(
    @SerializedName("coordinates")
    val coordinates : List<List<Double>>,
    @SerializedName("type")
    val type: String
)
