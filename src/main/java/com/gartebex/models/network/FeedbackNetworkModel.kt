/*
 * Gson-mapped feedback payload: a required integer rate, plus an optional list of suggestion
 * strings and an optional free-text comment.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

data class FeedbackNetworkModel(

    @SerializedName("rate")
    val rate: Int,

    @SerializedName("suggestions")
    val suggestions: List<String>?,

    @SerializedName("comment")
    val comment: String?
)
