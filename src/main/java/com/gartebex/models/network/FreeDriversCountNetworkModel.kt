/*
 * Maps the JSON key freeDrivers onto the Kotlin property freeDriversCount.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

data class FreeDriversCountNetworkModel(

    @SerializedName("freeDrivers")
    val freeDriversCount: Int
)
