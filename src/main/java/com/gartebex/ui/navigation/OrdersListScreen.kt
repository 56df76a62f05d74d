/*
 * Screen that creates a new, argument-free orders list fragment each time the navigator asks for
 * it.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.ordersList.OrdersListFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class OrdersListScreen : SupportAppScreen() {
    override fun getFragment(): Fragment {
        return OrdersListFragment()
    }
}
