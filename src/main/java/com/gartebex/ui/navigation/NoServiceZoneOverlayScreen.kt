/*
 * Cicerone screen that builds a new NoServiceZoneOverlayFragment with no arguments; it carries no
 * state of its own.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment

import com.gartebex.ui.common.serviceNotSupported.NoServiceZoneOverlayFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class NoServiceZoneOverlayScreen: SupportAppScreen() {
    override fun getFragment(): Fragment {
        return NoServiceZoneOverlayFragment()
    }
}
