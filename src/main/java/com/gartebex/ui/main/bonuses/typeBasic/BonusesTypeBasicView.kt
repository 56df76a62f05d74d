package com.gartebex.ui.main.bonuses.typeBasic

import java.math.BigDecimal
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Only the latest call of each command is kept; shareText runs once and is not replayed to a
 * reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BonusesTypeBasicView : MvpView {
    fun showBonusBalance(bonusBalance: BigDecimal)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareText(shareMessage: String)
}
