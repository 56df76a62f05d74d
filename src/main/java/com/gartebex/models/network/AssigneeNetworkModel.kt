/*
 * Gson-mapped assignee with a required car. The GPS location and call settings are nested optional
 * models.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class AssigneeNetworkModel(
    @SerializedName("car") val car: CarNetworkModel,
    @SerializedName("location") val location: GpsPositionNetworkModel?,
    @SerializedName("call") val call: AssigneeCallNetworkModel?
)
