package com.gartebex.ui.main.slidingMenu

/** One extra entry of the sliding menu's list: its title and what a tap does. */
class SlidingMenuItem(val title: String, val onClick: () -> Unit)
