/*
 * Supplies Moxy with a new OrderProlongationViewState as the view state for
 * OrderProlongationPresenter.
 */
package com.gartebex.ui.main.orderProlongation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.presenter.OrderProlongationViewState

class `OrderProlongationPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrderProlongationViewState()
}
