/*
 * Cicerone screen for OrderCreationMapFragment that can pass on the previous screen's key.
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class OrderCreationScreen(private val previousScreenKey: String? = null): SupportAppScreen() {
    override fun getFragment(): Fragment {
        return OrderCreationMapFragment().apply {
            // A null key leaves arguments unset, so the fragment must handle null arguments, not
            // just a missing string.
            if (previousScreenKey != null) {
                val bundle = Bundle().apply { putString("previousScreenKey", previousScreenKey) }
                arguments = bundle
            }
        }
    }
}
