package com.gartebex.ui.main.history

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command replaces earlier copies of itself, so a reattached view gets only the latest call
 * of each.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface HistoryView : MvpView {
    fun showNetworkError()
    fun refreshList()
    fun removeItem(position: Int)
}
