/*
 * Declares the commands the presenter sends to the side menu. AddToEndSingleStrategy on the
 * interface covers every method: Moxy's view state keeps only the latest call of each command and
 * replays them to a view that attaches again.
 */
package com.gartebex.ui.main.slidingMenu

import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.ClientInfo
import com.gartebex.models.ui.LoyaltyProgram
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SlidingMenuView : MvpView {

    fun showAppInfo(appVersion: String)

    fun hidePromo()

    fun setShortNavigationInterface()

    fun setFullNavigationInterface()

    fun showPayPreference(typePaymentMethod: TypePaymentMethod.PayInfo)

    fun showProfileInfo(clientInfo: ClientInfo)

    fun showBonuses(loyaltyProgram: LoyaltyProgram)

    fun showShareAndEarn(isSharedAvailable: Boolean)

    fun showHitchhiker()

    fun hideHitchhiker()

    fun showPromo()

    fun showDispatcherCallButton()

    fun hideDispatcherCallButton()

    fun showShareDialog(shareMessage: String)

    fun setMenuItems(menuItems: ArrayList<SlidingMenuItem>)

    fun hideSupportChat()
}
