/*
 * Option as attached to an order: the same id, name, type and value as OptionNetworkModel, plus
 * the selected key mapped to isSelected. mandatory defaults to false for Kotlin callers, and a
 * missing JSON key also leaves it false.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class OptionOrderNetworkModel(
        @SerializedName("id")
        val id: Long,

        @SerializedName("name")
        val name: String,

        @SerializedName("type")
        val type: String,

        @SerializedName("value")
        val value: Float,

        @SerializedName("selected")
        val isSelected: Boolean,

        @SerializedName("mandatory")
        val mandatory: Boolean = false
)
