/*
 * One available option, made of an id, a name, a type string and a float value. mandatory has no
 * default here, unlike in OptionOrderNetworkModel.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class OptionNetworkModel(

    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("value")
    val value: Float,

    @SerializedName("mandatory")
    val mandatory: Boolean
)
