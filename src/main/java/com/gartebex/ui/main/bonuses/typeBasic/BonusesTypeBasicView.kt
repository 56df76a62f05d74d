package com.gartebex.ui.main.bonuses.typeBasic

import java.math.BigDecimal
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Only the latest call of each command is kept, so a reattached view also gets the last shareText
 * again.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BonusesTypeBasicView : MvpView {
    fun showBonusBalance(bonusBalance: BigDecimal)
    fun shareText(shareMessage: String)
}
