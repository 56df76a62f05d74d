/*
 * View contract for the bonus info screen; it declares no commands, with AddToEndSingleStrategy as
 * default.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BonusInfoView : MvpView {
}
