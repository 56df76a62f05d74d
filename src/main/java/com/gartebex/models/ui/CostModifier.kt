/*
 * Describes an additive or multiplicative cost adjustment, with display text and a visibility
 * check.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.math.pow

@Parcelize
data class CostModifier(
    val type: CostModifierType,
    val value: Double
) : Parcelable {

    override fun toString(): String {
        return when (type) {
            // rounded to two decimals, trailing zero fraction dropped
            CostModifierType.ADD -> "${(Math.rint(value * 10.0.pow(2)) / 10.0.pow(2)).toString().removeSuffix(".0").removeSuffix(",0")}"
            // multiplier shown as a percentage surcharge
            CostModifierType.MULTIPLY -> String.format("%d", (10.0.pow(2) * value - 1 * 100).toInt())
        }
    }

    /**
     * True only for positive values, and for MULTIPLY only above 1, so a 1.0 multiplier is hidden.
     */
    fun isShouldShow(): Boolean {
        return value > 0 && if (type == CostModifierType.MULTIPLY) value > 1 else true
    }
}
