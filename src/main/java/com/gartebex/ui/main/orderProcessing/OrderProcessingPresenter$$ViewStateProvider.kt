/*
 * Supplies Moxy with the view state for the order processing presenter: each call returns a new
 * OrderProcessingViewState.
 */
package com.gartebex.ui.main.orderProcessing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.orderprocessing.state.OrderProcessingViewState

class `OrderProcessingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrderProcessingViewState()
}
