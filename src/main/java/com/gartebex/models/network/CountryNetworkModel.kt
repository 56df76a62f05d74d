/*
 * Gson-mapped country with name, ISO code and phone code as required strings; only phoneMask may
 * be null.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class CountryNetworkModel(
    @SerializedName("name")
    val name: String,

    @SerializedName("isoCode")
    val isoCode: String,

    @SerializedName("phoneCode")
    val phoneCode: String,

    @SerializedName("phoneMask")
    val phoneMask: String?
) {
}
