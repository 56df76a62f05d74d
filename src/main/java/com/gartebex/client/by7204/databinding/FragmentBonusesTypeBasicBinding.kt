package com.gartebex.client.by7204.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.gartebex.client.by7204.R

/**
 * Binding of fragment_bonuses_type_basic: the screen looks its views up by id, so only the root is
 * held.
 */
class FragmentBonusesTypeBasicBinding(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * No child is looked up, so this never fails on a missing view. With attachToParent true,
         * the held root is parent itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBonusesTypeBasicBinding =
            FragmentBonusesTypeBasicBinding(inflater.inflate(R.layout.fragment_bonuses_type_basic, parent, attachToParent))
    }
}
