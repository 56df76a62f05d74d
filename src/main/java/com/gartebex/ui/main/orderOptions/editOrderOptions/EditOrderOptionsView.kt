/*
 * Declares the single command the presenter sends. Under AddToEndSingleStrategy, Moxy keeps only
 * the latest showOptions call and replays it when a view reattaches.
 */
package com.gartebex.ui.main.orderOptions.editOrderOptions

import com.gartebex.models.ui.Option
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface EditOrderOptionsView : MvpView {
    fun showOptions(sign: String, optionsOrder: List<Option>)
}
