package com.gartebex.models.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PriceAndPhoneRulesTest {
    @Test
    fun phoneMaskBecomesDigitSlotsPerGroup() {
        val country = Country("Belarus", "BY", "+375", "XX XXX-XX-XX")
        // Each X becomes a 0 digit slot and each space-separated group one bracketed group, with
        // dashes kept inside: "XX XXX-XX-XX" gives "[00] [000-00-00]".
        assertEquals("[00] [000-00-00]", country.mapperMaskPhone())
    }

    @Test
    fun costModifierShowsRoundedAmountOrSurchargePercent() {
        // ADD rounds to two places and drops trailing zeros: 12.346 shows 12.35, 5.0 shows 5.
        assertEquals("12.35", CostModifier(CostModifierType.ADD, 12.346).toString())
        assertEquals("5", CostModifier(CostModifierType.ADD, 5.0).toString())
        // MULTIPLY shows the surcharge as a percent: 1.25 gives 25.
        assertEquals("25", CostModifier(CostModifierType.MULTIPLY, 1.25).toString())
    }

    @Test
    fun costModifierIsShownOnlyWhenItChangesThePrice() {
        assertTrue(CostModifier(CostModifierType.ADD, 0.5).isShouldShow())
        // ADD 0 and MULTIPLY 1 leave the price unchanged, so they stay hidden.
        assertFalse(CostModifier(CostModifierType.ADD, 0.0).isShouldShow())
        assertFalse(CostModifier(CostModifierType.MULTIPLY, 1.0).isShouldShow())
        assertTrue(CostModifier(CostModifierType.MULTIPLY, 1.1).isShouldShow())
    }
}
