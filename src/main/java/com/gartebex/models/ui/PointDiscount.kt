/*
 * Holds a discount amount with an optional color stored as a String, not an Int.
 */
package com.gartebex.models.ui

data class PointDiscount(val amount: Double, val color: String?)
