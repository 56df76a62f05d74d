/*
 * Commands the screen accepts: day statistics, enabling the back and forward buttons, and
 * transaction rows; AddToEndSingleStrategy keeps only each command's latest call for replay.
 */
package com.gartebex.ui.main.bonuses.typeVip.galveTra

import com.gartebex.models.ui.ResultDayStat
import com.gartebex.models.ui.Transaction
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface GalveTraView : MvpView {
    fun showDayStats(days: ArrayList<ResultDayStat>)
    fun updateNavigationButtons(isBackEnabled: Boolean, isForwardEnabled: Boolean)

    fun showLoyaltyDays(value: ArrayList<Transaction>)
}
