/*
 * Declares the single view command. Under SkipStrategy, Moxy does not keep the command in the view
 * state, so a view attached later never receives it.
 */
package com.gartebex.ui.common.widgetOrderCheck

import com.gartebex.models.ui.ResultCheckItem
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface WidgetOrderCheckView : MvpView {
    fun showCheckItems(resultCheckItemsList: ArrayList<ResultCheckItem>, additionalResultCheckItems: ArrayList<ResultCheckItem>?, sign: String)

}
