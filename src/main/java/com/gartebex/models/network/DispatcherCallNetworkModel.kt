/*
 * Gson-mapped pair where allow arrives as a String, not a Boolean; number may be null.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class DispatcherCallNetworkModel(
    @SerializedName("allow")
    val allow: String,
    @SerializedName("number")
    val number: String?
) {
}
