/*
 * Request body that sends an id, a token and a type string together.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class ParamsRecaptcha(
    @SerializedName("id") val id:Long,
    @SerializedName("token")val token:String,
    @SerializedName("type") val type:String
)
