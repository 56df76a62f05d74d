/*
 * Holds two settings, twoChars and threeAndMoreChars, both kept as raw strings that callers must
 * parse themselves.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class GeocodingDelayNetworkModel(

    @SerializedName("twoChars")
    val twoChars: String,

    @SerializedName("threeAndMoreChars")
    val threeAndMoreChars: String
)
