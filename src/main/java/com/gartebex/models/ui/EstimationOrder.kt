/*
 * Holds one tariff's cost estimate, optional token and token TTL, and turns the cost into display
 * text.
 */
package com.gartebex.models.ui

import app.ui.animation.formatAmountWithoutZeros

data class EstimationOrder(
    val tariffId: Long,
    val cost: Cost,
    var submissionTime: Long?,
    val estimationToken: String?,
    val tokenTTLSeconds: Int?
) {

    /**
     * Picks the format by cost.type: "total" gives amount and sign, "approximate" adds a "~ "
     * prefix, and any other type, "minimum" included, replaces every "%s" in priceFrom with amount
     * and sign joined without a space, e.g. "from %s" and "$" give "from <amount>$".
     */
    fun parseCost(currencySign: String, priceFrom: String): String {
        return when (cost.type) {
            "total" -> {
                "${cost.amount.formatAmountWithoutZeros()} $currencySign"
            }

            "approximate" -> {
                "~ ${cost.amount.formatAmountWithoutZeros()} $currencySign"
            }

            "minimum" -> {
                priceFrom.replace("%s", "${cost.amount.formatAmountWithoutZeros()}$currencySign")
            }

            else -> {
                priceFrom.replace("%s", "${cost.amount.formatAmountWithoutZeros()}$currencySign")
            }
        }
    }

}
