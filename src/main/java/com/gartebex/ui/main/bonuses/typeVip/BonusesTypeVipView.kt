/*
 * Declares the commands the presenter sends to the VIP bonus screen; SkipStrategy delivers each
 * one only to views attached at that moment and keeps no history to replay later.
 */
package com.gartebex.ui.main.bonuses.typeVip

import java.math.BigDecimal
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface BonusesTypeVipView: MvpView {

    fun shareText (shareMessage: String)


    fun showBonusBalance(bonusBalance: BigDecimal)
    fun showReferralCode(referralCode: String)
    fun showFriendsCount(count: Int)
}
