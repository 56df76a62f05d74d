/*
 * Loyalty data whose fields all default to null, of which only lpType can be reassigned.
 */
package com.gartebex.models.ui

import java.math.BigDecimal

class LoyaltyProgram(
    val balance: BigDecimal? = null,
    val friends: Int? = null,
    val referralCode: String? = null,
    val shareMessage: String? = null,
    var lpType: String? = null
)
