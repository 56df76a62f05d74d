/*
 * Wraps the single firstScreenShown flag in an immutable holder.
 */
package com.gartebex.models.ui

class FirstScreenInfo(
    val firstScreenShown: Boolean
)
