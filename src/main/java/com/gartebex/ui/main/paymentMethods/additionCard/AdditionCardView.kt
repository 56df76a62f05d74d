/*
 * Has one view command, and AddToEndSingleStrategy keeps only its latest call and replays it to
 * each newly attached view.
 */
package com.gartebex.ui.main.paymentMethods.additionCard

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType( AddToEndSingleStrategy::class )
interface AdditionCardView : MvpView{
    fun loadRedirectUrl(redirectUrl: String)
}
