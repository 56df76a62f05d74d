/*
 * Gson response model holding a numeric id and a siteKey that may be null.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class SubmittedNetworkModel(
    @SerializedName("id")
    val id: Long,

    @SerializedName("siteKey")
    val siteKey: SiteKeyNetworkModel?
)
