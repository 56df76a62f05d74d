/*
 * Pairs a currency code with the sign used to display it.
 */
package com.gartebex.models.ui

class Currency(
    val code: String,
    val sign: String
)
