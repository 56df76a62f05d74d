/*
 * A service read from JSON by Gson: its kind, plus an optional id, settings, location, tariffs,
 * message and lptype.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and kind falls
 * back to an empty string when it is not given.
 */
class ServiceNetworkModel(
    @SerializedName("kind") val kind: String = "",
    @SerializedName("serviceId") val serviceId: String? = null,
    @SerializedName("settings") val settings: SettingsNetworkModel? = null,
    @SerializedName("location") val location: GpsPositionNetworkModel? = null,
    @SerializedName("tariffs") val tariffs: List<TariffNetworkModel>? = null,

    @SerializedName("message") val message: String? = null,
    @SerializedName("lptype") val lptype: String? = null
)
