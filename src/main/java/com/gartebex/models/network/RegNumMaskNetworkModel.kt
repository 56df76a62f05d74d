/*
 * A mask read from JSON by Gson: name, countryId and regexp may be null, and format is always
 * required.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class RegNumMaskNetworkModel(
    @SerializedName("name")
    val name: String?,
    @SerializedName("countryId")
    val countryId: Int?,
    @SerializedName("regexp")
    val regexp: String?,
    @SerializedName("format")
    val format: String
)
