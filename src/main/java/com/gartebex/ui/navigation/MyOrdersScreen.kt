/*
 * Cicerone screen that creates a new MyOrdersFragment with no arguments on every getFragment call.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class MyOrdersScreen: SupportAppScreen() {
    override fun getFragment(): Fragment {
        return MyOrdersFragment()
    }
}
