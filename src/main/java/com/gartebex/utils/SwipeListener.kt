package com.gartebex.utils

/**
 * The host of the swipe gestures: tells whether the drawer is open and closes it.
 */
interface SwipeListener {
    fun isDrawerOpened(): Boolean

    fun popBackStack()
}
