/*
 * Carries one token string, which is declared nullable so a missing or null token is accepted.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class FsmInfoNetworkModel(

    @SerializedName("token")
    val token: String?
)
