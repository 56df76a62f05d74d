/*
 * Has one view command, and AddToEndSingleStrategy keeps only the latest name and replays it to
 * each newly attached view.
 */
package com.gartebex.ui.main.paymentMethods.replenishment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType( AddToEndSingleStrategy::class )
interface ReplenishmentView : MvpView{
    fun setPaymentMethodName(namePaymentMethod: String)
}
