package bonuses

import java.math.BigDecimal
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Moxy view state of the VIP bonus programme screen: each call is passed to the attached views only, not kept, as BonusesTypeVipView asks.
 */
class BonusesTypeVipViewState : MvpViewState<BonusesTypeVipView>(), BonusesTypeVipView {

    private fun command(name: String, action: (BonusesTypeVipView) -> Unit) {
        // With SkipStrategy nothing is kept, so a view that attaches after a call never receives
        // it. Only views attached at call time do.
        val command = object : ViewCommand<BonusesTypeVipView>(name, SkipStrategy::class.java) {
            override fun apply(view: BonusesTypeVipView) = action(view)
        }
        viewCommands.beforeApply(command)
        // With no view attached, the call is simply dropped.
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }
    override fun shareText(shareMessage: String) = command("shareText") { it.shareText(shareMessage) }
    override fun showBonusBalance(bonusBalance: BigDecimal) = command("showBonusBalance") { it.showBonusBalance(bonusBalance) }
    override fun showReferralCode(referralCode: String) = command("showReferralCode") { it.showReferralCode(referralCode) }
    override fun showFriendsCount(count: Int) = command("showFriendsCount") { it.showFriendsCount(count) }
}
