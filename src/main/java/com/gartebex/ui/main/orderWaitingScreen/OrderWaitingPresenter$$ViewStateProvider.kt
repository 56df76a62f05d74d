/*
 * Gives Moxy a fresh OrderWaitingViewState each time getViewState is called.
 */
package com.gartebex.ui.main.orderWaitingScreen

import moxy.ViewStateProvider
import waiting.OrderWaitingViewState

class `OrderWaitingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() = OrderWaitingViewState()
}
