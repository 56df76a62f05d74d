/*
 * Named entry with a numeric id and an optional parentName, which is null when the key is absent.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class PrinonoAddressNetworkModel(

    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("parentName")
    val parentName: String?
)
