package com.google.firebase.components

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The VIP bonus screen's view binding (the app's own class under this name): the bonus history
 * text (c), the info image (d), the QR code image (e) and the invite-friends button's binding (f).
 */
class o_2(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val c: Any,
    @JvmField val d: Any,
    @JvmField val e: Any,
    @JvmField val f: Any,
    @JvmField val kind: Int
) : ViewBinding {
    /**
     * The root is the ConstraintLayout; c to f are Any, and readers cast them.
     */
    override fun getRoot(): View = rootView
}
