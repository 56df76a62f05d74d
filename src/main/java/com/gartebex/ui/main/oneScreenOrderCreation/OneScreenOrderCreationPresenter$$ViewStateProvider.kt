/*
 * Supplies Moxy with the order-creation presenter's view state, returning a new
 * OneScreenOrderCreationViewState on each call.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import app.orderCreation.listeners.OneScreenOrderCreationViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OneScreenOrderCreationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OneScreenOrderCreationViewState()
}
