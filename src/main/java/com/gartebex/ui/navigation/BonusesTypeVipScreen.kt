/*
 * Cicerone screen that builds a new BonusesTypeVipFragment with no arguments whenever the
 * navigator asks for it.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class BonusesTypeVipScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = BonusesTypeVipFragment()
}
