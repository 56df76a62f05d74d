package com.gartebex.client.by7204.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.gartebex.client.by7204.R

/** Binding of the chat screen (fragment_chat): the toolbar and the frame of the messaging view. */
class FragmentChatBinding(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Nothing is looked up, so no missing-view error can arise. When attachToParent is true,
         * the root held is parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChatBinding =
            FragmentChatBinding(inflater.inflate(R.layout.fragment_chat, parent, attachToParent))
    }
}
