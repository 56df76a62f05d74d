/*
 * Gson-mapped error carrying an integer code and a required message string.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class ErrorNetworkModel(
    @SerializedName("code")
    val code: Int,

    @SerializedName("message")
    val message: String
) {
}
