/*
 * Cicerone screen that supplies a new BonusPaymentFragment, with no arguments, to the navigator.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment
import app.order2.BonusPaymentFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class BonusPaymentScreen : SupportAppScreen() {
    override fun getFragment(): Fragment = BonusPaymentFragment()
}
