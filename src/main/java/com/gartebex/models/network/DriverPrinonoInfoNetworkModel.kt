/*
 * Gson-mapped driver identity with id, first name, last name and phone required; only middleName
 * may be null, and DriverTicketNetworkModel embeds it under driver.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class DriverPrinonoInfoNetworkModel(
    @SerializedName("id") val id: Long,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("middleName") val middleName: String?,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("phone") val phone: String
)
