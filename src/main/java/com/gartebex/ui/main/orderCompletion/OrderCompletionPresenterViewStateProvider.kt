package com.gartebex.ui.main.orderCompletion

import completion.OrderCompletionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * This provider gives Moxy a new OrderCompletionViewState, which records the presenter's view
 * commands for replay.
 */
class `OrderCompletionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderCompletionViewState()
    }
}
