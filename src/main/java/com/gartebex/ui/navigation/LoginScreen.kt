/*
 * Cicerone screen for LoginFragment that can tell it which screen key to return to.
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.login.LoginFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class LoginScreen(private val backToScreenKey: String?): SupportAppScreen() {
    override fun getFragment(): Fragment {
        return LoginFragment().apply {
            // With a null key no bundle is set, so the fragment's arguments stay null rather than
            // empty.
            if (backToScreenKey != null) {
                val bundle = Bundle().apply { putString("isBackToScreenKey", backToScreenKey) }
                arguments = bundle
            }
        }
    }
}
