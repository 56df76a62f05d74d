/*
 * Navigation screen that creates the splash fragment and always gives it three arguments: orderId,
 * chatLocation and navigationType.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.ui.main.splash.SplashFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class SplashScreen(
    private val orderId: Long?,
    private val chatLocation: String?,
    private val navigationType: String) : SupportAppScreen() {

    override fun getFragment(): Fragment {
        val fragment = SplashFragment()

        val args = Bundle().apply {
            // A null orderId is stored as -1L because a Bundle long cannot hold null, so
            // SplashScreen(null, ...) yields orderId = -1.
            putLong("orderId", orderId ?: -1L)
            putString("chatLocation", chatLocation)
            putString("navigationType", navigationType)
        }

        fragment.arguments = args

        return fragment
    }
}
