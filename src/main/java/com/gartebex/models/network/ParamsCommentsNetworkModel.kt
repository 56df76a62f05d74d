/*
 * Single comment string, declared var so holders can replace it after construction.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class ParamsCommentsNetworkModel(

    @SerializedName("comment")
    var comment: String
)
