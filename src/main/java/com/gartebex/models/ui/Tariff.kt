/*
 * Describes a tariff with its options, a BigDecimal minimum cost, and whether the cost may change
 * and by what optional step.
 */
package com.gartebex.models.ui

import java.math.BigDecimal

data class Tariff (
    val id: Long,
    val name: String,
    val icon: String?,
    val description: String?,
    val options: List<Option>,
    val minCost: BigDecimal,
    val currencySign: String?,
    val costChangeAllowed: Boolean,
    val costChangeStep: BigDecimal?,
    val hint: String?,
    val showEstimation: Boolean?
)
