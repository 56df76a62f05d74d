package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import bindings.IncludedBinding

/** The address tab's list: the view its binding holds. */
val IncludedBinding.content: Any? get() = second
