/*
 * Pairs a title with a BigDecimal cost, used in Cost details.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class CostItem(
    val title: String,
    val cost: BigDecimal
) : Parcelable
