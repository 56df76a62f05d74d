package com.gartebex.models.ui

import app.constants2.CapabilityType

import java.math.BigDecimal

/**
 * Bonus balance and capability type, with optional min, max and allowed option values, each
 * defaulting to null.
 */
class BonusesCapabilities(val balance: BigDecimal, val type: CapabilityType, val min: BigDecimal? = null, val max: BigDecimal? = null, val options: Array<BigDecimal>? = null)
