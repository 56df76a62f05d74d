/*
 * Service settings read from JSON by Gson: card payment, dispatcher call, interface name,
 * geocoding and map lists, currency, average speed, whether a destination is required, and an
 * optional geocoding delay.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

/**
 * Only geocoding and geocodingDelay are nullable, and only geocodingDelay has a default of null,
 * so Kotlin callers may omit it.
 */
class SettingsNetworkModel (
    @SerializedName("cardPaymentAllowed")
    val cardPaymentAllowed : Boolean,
    @SerializedName("dispatcherCall")
    val dispatcherCall : DispatcherCallNetworkModel,
    @SerializedName("mainInterface")
    val mainInterface : String,
    @SerializedName("geocoding")
    val geocoding : List<String>?,
    @SerializedName("currency")
    val currency : CurrencyNetworkModel,
    @SerializedName("maps")
    val maps : List<String>,
    @SerializedName("averageSpeed")
    val averageSpeed: Int,
    @SerializedName("destinationRequired")
    val destinationRequired: Boolean,
    @SerializedName("geocodingDelay")
    val geocodingDelay: GeocodingDelayNetworkModel? = null
)
