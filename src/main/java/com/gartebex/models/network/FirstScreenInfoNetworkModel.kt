/*
 * Gson-mapped wrapper for one Boolean read from the firstScreenShown key.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class FirstScreenInfoNetworkModel(

    @SerializedName("firstScreenShown")
    val firstScreenShown: Boolean
)
