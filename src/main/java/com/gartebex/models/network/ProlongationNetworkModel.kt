/*
 * A JSON model read by Gson that carries only a count of minutes as an Int.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class ProlongationNetworkModel(
    @SerializedName("minutes") val minutes: Int
)
