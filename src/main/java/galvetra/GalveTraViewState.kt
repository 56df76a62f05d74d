package galvetra

import com.gartebex.models.ui.ResultDayStat
import com.gartebex.models.ui.Transaction
import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/**
 * Moxy view state of the bonus history screen: each call is kept under its method name (only the latest of each), as GalveTraView asks.
 */
class GalveTraViewState : MvpViewState<GalveTraView>(), GalveTraView {

    private fun command(name: String, action: (GalveTraView) -> Unit) {
        val command = object : ViewCommand<GalveTraView>(name, AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: GalveTraView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }
    override fun showDayStats(days: ArrayList<ResultDayStat>) = command("showDayStats") { it.showDayStats(days) }
    override fun updateNavigationButtons(isBackEnabled: Boolean, isForwardEnabled: Boolean) = command("updateNavigationButtons") { it.updateNavigationButtons(isBackEnabled, isForwardEnabled) }
    override fun showLoyaltyDays(value: ArrayList<Transaction>) = command("showLoyaltyDays") { it.showLoyaltyDays(value) }
}
