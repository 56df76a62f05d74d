/*
 * Gson-mapped object with one required integer stars field.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class FeedBackBodyNetworkModel(
    @SerializedName("stars") val stars: Int
)
{

}
