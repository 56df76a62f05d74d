/*
 * Bundles a client address with a currency sign and a nullable discount and description.
 */
package com.gartebex.models.ui

data class PickupPointBubble(
    val clientAddress: ClientAddress,
    val currencySign: String,
    val discount: Double?,
    val description: String?
)
