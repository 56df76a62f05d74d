/*
 * Gson-mapped driver id with a required nested GpsPositionNetworkModel location.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class DriverNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("location") val location: GpsPositionNetworkModel
) {
}
