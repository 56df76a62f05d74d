package bonusbasic

import java.math.BigDecimal
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of the basic bonus programme screen: each call is kept under its method name (only the latest of each), as BonusesTypeBasicView asks; a share runs once.
 */
class BonusesTypeBasicViewState : MvpViewState<BonusesTypeBasicView>(), BonusesTypeBasicView {

    private fun command(name: String, strategy: Class<out StateStrategy> = AddToEndSingleTagStrategy::class.java, action: (BonusesTypeBasicView) -> Unit) {
        val command = object : ViewCommand<BonusesTypeBasicView>(name, strategy) {
            override fun apply(view: BonusesTypeBasicView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }
    override fun showBonusBalance(bonusBalance: BigDecimal) = command("showBonusBalance") { it.showBonusBalance(bonusBalance) }
    override fun shareText(shareMessage: String) = command("shareText", OneExecutionStateStrategy::class.java) { it.shareText(shareMessage) }
}
