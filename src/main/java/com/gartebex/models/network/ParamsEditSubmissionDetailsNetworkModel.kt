/*
 * Request body with optional entrance, flat and comment strings, each sent under its own property
 * name.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

/**
 * Not a data class and uses var properties, so instances can be filled in after construction.
 */
class ParamsEditSubmissionDetailsNetworkModel(
    @SerializedName("entrance") var entrance: String? = null,
    @SerializedName("flat") var flat: String? = null,
    @SerializedName("comment") var comment: String? = null
)
