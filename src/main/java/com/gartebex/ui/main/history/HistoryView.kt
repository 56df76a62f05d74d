package com.gartebex.ui.main.history

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command except removeItem replaces earlier copies of itself, so a reattached view gets only
 * the latest call of each; removeItem reaches only a view that is attached at the time.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface HistoryView : MvpView {
    fun showNetworkError()
    fun refreshList()
    @StateStrategyType(SkipStrategy::class)
    fun removeItem(position: Int)
}
