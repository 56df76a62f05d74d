/*
 * Gson-mapped call settings that keep the allow value as text, with an optional list of numbers.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class AssigneeCallNetworkModel(
    @SerializedName("allow") val allow: String,
    @SerializedName("numbers") val numbers: ArrayList<String>?
)
