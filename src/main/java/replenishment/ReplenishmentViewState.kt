package replenishment

import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/**
 * Moxy view state of the replenishment screen: each call is kept under its method name (only the latest of each), as ReplenishmentView asks.
 */
class ReplenishmentViewState : MvpViewState<ReplenishmentView>(), ReplenishmentView {

    private fun command(name: String, action: (ReplenishmentView) -> Unit) {
        val command = object : ViewCommand<ReplenishmentView>(name, AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: ReplenishmentView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }
    override fun setPaymentMethodName(namePaymentMethod: String) = command("setPaymentMethodName") { it.setPaymentMethodName(namePaymentMethod) }
}
