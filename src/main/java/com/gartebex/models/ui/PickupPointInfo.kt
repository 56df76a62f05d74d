/*
 * Pairs an address with an optional PointDiscount and an optional description text.
 */
package com.gartebex.models.ui

data class PickupPointInfo(
    val address: ClientAddress,
    val discount: PointDiscount?,
    val description: String?
)
