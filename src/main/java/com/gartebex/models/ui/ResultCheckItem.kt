/*
 * Parcelable pair of a title and its BigDecimal cost.
 */
package com.gartebex.models.ui

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.math.BigDecimal

@Parcelize
class ResultCheckItem(
	 val title: String,
	 val cost: BigDecimal
): Parcelable
