/*
 * A rating entry read from JSON by Gson: an Int rate, a question string and a list of suggestion
 * strings.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class RateSuggestionsNetworkModel (
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("question")
    val question: String,
    @SerializedName("suggestions")
    val suggestions: List<String>
)
