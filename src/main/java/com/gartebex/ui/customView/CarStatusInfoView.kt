/*
 * Declares a FrameLayout subclass with only a protected constructor and no members.
 */
package com.gartebex.ui.customView

import android.widget.FrameLayout

class CarStatusInfoView protected constructor() : FrameLayout(null)
