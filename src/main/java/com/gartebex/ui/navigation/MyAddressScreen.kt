/*
 * Cicerone screen that creates a new MyAddressFragment, with no arguments, whenever Cicerone
 * requests its fragment.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.myAddresses.MyAddressFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class MyAddressScreen: SupportAppScreen() {
    override fun getFragment(): Fragment {
        return MyAddressFragment()
    }
}
