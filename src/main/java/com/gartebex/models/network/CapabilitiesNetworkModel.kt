/*
 * Gson-mapped capability description: a type string, optional BigDecimal min and max bounds, and
 * an optional array of BigDecimal options.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class CapabilitiesNetworkModel (
        @SerializedName("type") val type: String,
        @SerializedName("min") val min: BigDecimal?,
        @SerializedName("max") val max: BigDecimal?,
        @SerializedName("options") val options: Array<BigDecimal>?
)
