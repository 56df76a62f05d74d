/*
 * Supplies Moxy with a new OrderCreationMapViewState, which records view commands for the
 * presenter.
 */
package com.gartebex.ui.main.orderCreation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.ordercreation.viewstate.OrderCreationMapViewState

open class `OrderCreationMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrderCreationMapViewState()
}
