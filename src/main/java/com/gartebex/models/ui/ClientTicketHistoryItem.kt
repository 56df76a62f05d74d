/*
 * History entry with its own id plus a ticketId, otherwise mirroring ClientTicket's route, time,
 * cost and note fields.
 */
package com.gartebex.models.ui

import java.math.BigDecimal

class ClientTicketHistoryItem (
    val id: Long,
    val ticketId: Long,
    val originId: Long,
    val origin: String,
    val destinationId: Long,
    val destination: String,
    val desiredDateTime: String,
    val cost: BigDecimal,
    val comment: String?,
    val tags: String?
)
