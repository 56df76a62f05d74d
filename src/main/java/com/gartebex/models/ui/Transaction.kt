/*
 * Holds one transaction record: a date string, BigDecimal amount and balance, an Int type, and
 * oft.
 */
package com.gartebex.models.ui

import java.math.BigDecimal

data class Transaction (
    val date: String,
    val amount:	BigDecimal,
    val balance: BigDecimal,
    val type: Int,
    val oft: Long
)
