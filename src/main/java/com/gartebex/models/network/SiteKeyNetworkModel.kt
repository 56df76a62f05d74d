/*
 * Two key strings read from JSON by Gson, one under android and one under webView.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class SiteKeyNetworkModel (
    @SerializedName("android")
    val android: String,
    @SerializedName("webView")
    val webView: String
)
