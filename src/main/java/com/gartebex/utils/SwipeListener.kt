package com.gartebex.utils

/**
 * Declares no members.
 */
interface SwipeListener {
}
