/*
 * Every parameter has a default, so a no-arg constructor exists and missing JSON keys leave
 * distance at 0.0 and path at null.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class LinesInfoNetworkModel(

    @SerializedName("distance")
    var distance: Double = 0.0,

    @SerializedName("path")
    var path: PathNetworkModel? = null
)
