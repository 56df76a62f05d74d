package com.gartebex.ui.main.failScreen

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * retryOrNavigateBack and recreateScreen also go through the view state, but run once and are not
 * replayed on reattach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FailScreenView : MvpView {
    fun showMessage(resId: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun retryOrNavigateBack()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun recreateScreen()
}
