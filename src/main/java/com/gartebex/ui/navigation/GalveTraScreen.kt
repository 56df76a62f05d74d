/*
 * Cicerone screen that constructs a new GalveTraFragment without arguments on every getFragment
 * call.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment
import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class GalveTraScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = GalveTraFragment()
}
