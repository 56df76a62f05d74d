package com.gartebex.models.ui

/**
 * Plain class of brand and model, so two instances are equal only when they are the same object.
 */
class CarPrinono(
        val brand: String,
        val model: String
)
