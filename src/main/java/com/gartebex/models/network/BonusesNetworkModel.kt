/*
 * Gson-mapped bonus account whose balance is a BigDecimal, for exact amounts. The "capabilities"
 * key fills the optional capability field.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class BonusesNetworkModel(
    @SerializedName("balance") val balance: BigDecimal,
    @SerializedName("capabilities") val capability: CapabilitiesNetworkModel?
)
