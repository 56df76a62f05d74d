/*
 * Gson-mapped client profile in which every field is nullable. Gender is an integer code, and the
 * birth date stays a string.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class ClientInfoNetworkModel(
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("middleName") val middleName: String?,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("birthDate") val birthDate: String?
)
