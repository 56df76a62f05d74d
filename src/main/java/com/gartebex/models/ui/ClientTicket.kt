/*
 * Read-only ticket linking an origin and a destination by id and name, with a BigDecimal cost.
 */
package com.gartebex.models.ui

import java.math.BigDecimal

class ClientTicket(
    val id: Long,
    val originId: Long,
    val origin: String,
    val destinationId: Long,
    val destination: String,
    val desiredDateTime: String,
    val cost: BigDecimal,
    val comment: String?,
    val tags: String?
)
