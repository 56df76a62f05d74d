/*
 * Holds one parcelable cost: type, BigDecimal amount, calculation text, optional modifier,
 * optional fixed value and breakdown items, and currency sign.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class Cost(
    val type: String = "",
    val amount: BigDecimal = BigDecimal.ZERO,
    val calculation: String = "",
    val modifier: CostModifier? = null,
    var fixed: BigDecimal? = null,
    val details: ArrayList<CostItem>? = null,
    val currencySign: String = ""
) : Parcelable
