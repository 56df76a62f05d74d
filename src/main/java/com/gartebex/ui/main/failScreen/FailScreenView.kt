package com.gartebex.ui.main.failScreen

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * retryOrNavigateBack and recreateScreen also go through the view state, so they are replayed on
 * reattach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FailScreenView : MvpView {
    fun showMessage(resId: Int)
    fun retryOrNavigateBack()
    fun recreateScreen()
}
