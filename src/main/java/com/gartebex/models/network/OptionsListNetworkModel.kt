/*
 * Plain list of option ids carried under the options key.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class OptionsListNetworkModel(

    @SerializedName("options")
    val options: List<Long>
)
