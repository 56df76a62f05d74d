/*
 * Lists the commands RenriZoPresenter sends. Under AddToEndSingleStrategy, Moxy keeps the latest
 * call of each method, including hideKeyboard and clearText, and replays them when a view
 * reattaches.
 */
package com.gartebex.ui.main.orderOptions.renriZo

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RenriZoView : MvpView {
    fun hideCloseIcon()
    fun showCloseIcon()
    fun hideKeyboard()
    fun clearText()
    fun setCommentText(commentOrder: String)
}
