/*
 * Cicerone screen for OrderCompletionFragment that passes a route id and a navigation type string
 * together.
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class OrderCompletionScreen(private val idRoute: Long? = null,
                            private val navigationTarget: String? = "regularNavigation"): SupportAppScreen() {
    override fun getFragment(): Fragment {
        return OrderCompletionFragment().apply {
            // Both values are written only when idRoute is set; a null id drops navigationTarget
            // too and leaves arguments null.
            if (idRoute != null) {
                val bundle = Bundle().apply {
                    putLong("idRoute", idRoute)
                    // The navigation target is stored under "navigationType", and when no target
                    // is given it defaults to "regularNavigation".
                    putString("navigationType", navigationTarget)
                }
                arguments = bundle
            }
        }
    }
}
