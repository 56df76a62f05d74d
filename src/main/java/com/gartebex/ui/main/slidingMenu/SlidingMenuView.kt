package com.gartebex.ui.main.slidingMenu

import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.ClientInfo
import com.gartebex.models.ui.LoyaltyProgram
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEndSingle keeps only the latest call of each command and replays it to a view that
 * re-attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SlidingMenuView : MvpView {

    fun showAppVersion(appVersion: String)

    fun showConnectionError()

    fun showEmptyState()

    fun showNotice()

    fun showPaymentMethod(typePaymentMethod: TypePaymentMethod.PayInfo)

    fun showClientInfo(clientInfo: ClientInfo)

    fun showLoyaltyProgram(loyaltyProgram: LoyaltyProgram)

    fun updateBonusTitle(isSharedAvailable: Boolean)

    fun showHitchhikingViews()

    fun hideHitchhikingViews()

    fun showPromoViews()

    fun hidePromoViews()

    fun shareText(shareMessage: String)

    fun setMenuItems(menuItems: ArrayList<SlidingMenuItem>)

    fun showEmptyBonus()

    fun hideBonusPanel()
}
