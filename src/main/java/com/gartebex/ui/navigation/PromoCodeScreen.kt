/*
 * Screen that creates a new promo code fragment without arguments whenever the navigator requests
 * it.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.promoCode.PromoCodeFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class PromoCodeScreen : SupportAppScreen() {
    override fun getFragment(): Fragment {
        return PromoCodeFragment()
    }
}
