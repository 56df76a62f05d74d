/*
 * Cicerone screen that hands the navigator a freshly built BonusesRegistrationFragment carrying no
 * arguments.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class BonusesRegistrationScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = BonusesRegistrationFragment()
}
