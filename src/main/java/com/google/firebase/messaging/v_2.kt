package com.google.firebase.messaging

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The app's binding of the chat's messaging view (fragment_messaging), filed under this package by
 * the build the sources come from: d is the message list, e_3 the send button, b_3 the text to
 * send; kind is the binding's number, kept as passed.
 */
class v_2(
    @JvmField val rootView: View,
    @JvmField val d: Any,
    @JvmField val e_3: Any,
    @JvmField val b_3: Any,
    @JvmField val kind: Int
) : ViewBinding {
    /**
     * Returns the view passed in; d, e_3 and b_3 are Any, and readers cast them.
     */
    override fun getRoot(): View = rootView
}
