/*
 * Wraps a single BigDecimal amount, which keeps exact decimal values.
 */
package com.gartebex.models.ui

import java.math.BigDecimal

class ResultAmount(
	 val amount: BigDecimal
)
