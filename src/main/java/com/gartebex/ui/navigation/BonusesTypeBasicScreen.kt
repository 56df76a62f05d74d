/*
 * Argument-free Cicerone screen: each getFragment call constructs a separate
 * BonusesTypeBasicFragment instance.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class BonusesTypeBasicScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = BonusesTypeBasicFragment()
}
