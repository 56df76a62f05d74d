/*
 * Screen that creates a new range options fragment without arguments whenever the navigator
 * requests it.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.orderOptions.RangeOptionsFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class RangeOptionsScreen : SupportAppScreen() {
    override fun getFragment(): Fragment {
        return RangeOptionsFragment()
    }
}
