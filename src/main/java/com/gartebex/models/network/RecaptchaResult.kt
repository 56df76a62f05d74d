/*
 * A JSON result read by Gson that holds only the success flag of a recaptcha check.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class RecaptchaResult (
    @SerializedName("success")
    val success: Boolean
)
