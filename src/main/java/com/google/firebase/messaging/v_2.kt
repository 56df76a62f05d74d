package com.google.firebase.messaging

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The app's own view binding filed under this shortened name (no Firebase class): a root and
 * three bound views, d, e_3 and b_3 in that order; kind tells which layout it binds.
 */
class v_2(private val rootView: View, @JvmField val d: Any?, @JvmField val e_3: Any?, @JvmField val b_3: Any?, @JvmField val kind: Int) :
    ViewBinding {

    override fun getRoot(): View = rootView
}
