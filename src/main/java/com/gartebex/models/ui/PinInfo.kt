/*
 * Declared as a plain class rather than a data class, so instances compare by reference.
 */
package com.gartebex.models.ui

class PinInfo(
    val waitingTimeText: String = ""
)
