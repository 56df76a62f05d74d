/*
 * Holds one ticket's route, desired time, cost and car info, referring to its driver only by
 * driverId; comment and tags may be null.
 */
package com.gartebex.models.ui

import java.math.BigDecimal

class DriverShortTicket(
    val id: Long,
    val driverId: Long,
    val origin: String,
    val destination: String,
    val desiredDateTime: String,
    val cost: BigDecimal,
    val comment: String?,
    val carInfo: CarPrinono,
    val tags: String?
)
