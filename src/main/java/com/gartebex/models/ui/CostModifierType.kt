/*
 * Chooses whether CostModifier's value is added or multiplied when shown.
 */
package com.gartebex.models.ui

enum class CostModifierType {
    ADD, MULTIPLY
}
