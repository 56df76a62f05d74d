/*
 * Gives Moxy a fresh OrdersListViewState each time getViewState is called.
 */
package com.gartebex.ui.main.ordersList

import moxy.ViewStateProvider
import orders.OrdersListViewState

class `OrdersListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() = OrdersListViewState()
}
