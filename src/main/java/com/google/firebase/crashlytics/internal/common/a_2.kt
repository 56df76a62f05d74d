package com.google.firebase.crashlytics.internal.common

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The app's own view binding filed under this shortened name (no Crashlytics class): a root and
 * seven bound views, c to i in that order; kind tells which layout it binds (4: the time picker).
 */
class a_2(
    private val rootView: View,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
    @JvmField val kind: Int
) : ViewBinding {

    /**
     * Only the root is typed; c to i are Any? and may be null, so readers cast and check them.
     */
    override fun getRoot(): View = rootView
}
