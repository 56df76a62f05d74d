/*
 * Holds just one non-null orderId as a Long.
 */
package com.gartebex.models.ui

class ResultPrinono(
	 val orderId: Long
)
