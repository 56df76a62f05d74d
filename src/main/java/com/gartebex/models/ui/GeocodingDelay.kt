/*
 * Holds two millisecond delays, one for two-character input, one for longer input.
 */
package com.gartebex.models.ui

class GeocodingDelay(
    val twoCharsDelayMillis: Long,
    val threeAndMoreCharsDelayMillis: Long
)
