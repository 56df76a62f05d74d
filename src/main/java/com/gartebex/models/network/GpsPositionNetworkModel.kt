/*
 * Latitude and longitude pair; as a data class it compares and hashes by value.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

data class GpsPositionNetworkModel(

    @SerializedName("lat")
    val lat: Double,

    @SerializedName("lon")
    val lon: Double
)
