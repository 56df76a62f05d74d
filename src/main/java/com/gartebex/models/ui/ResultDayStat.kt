/*
 * Data class: date as string and year/month/day, BigDecimal balances, Int plusFriends.
 */
package com.gartebex.models.ui

import java.math.BigDecimal

data class ResultDayStat (
	val date: String,
	val year: Int,
	val month: Int,
	val day: Int,
	val plusBalance: BigDecimal,
	val plusBalanceRef: BigDecimal,
	val minusBalance: BigDecimal,
	val plusFriends: Int
)
