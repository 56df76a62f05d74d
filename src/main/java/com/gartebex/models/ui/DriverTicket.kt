package com.gartebex.models.ui

import java.math.BigDecimal

/**
 * Same fields as DriverShortTicket, but driver is the full DriverPrinonoInfo instead of an id.
 */
class DriverTicket(
    val id: Long,
    val driver: DriverPrinonoInfo,
    val origin: String,
    val destination: String,
    val desiredDateTime: String,
    val cost: BigDecimal,
    val comment: String?,
    val carInfo: CarPrinono,
    val tags: String?
)
