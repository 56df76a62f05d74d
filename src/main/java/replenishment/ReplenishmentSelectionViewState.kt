package replenishment

import com.gartebex.models.TypePaymentMethod
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of the replenishment method selection: each call is kept under its method name
 * (only the latest of each), as ReplenishmentSelectionView asks.
 * The success dialog is shown once.
 */
class ReplenishmentSelectionViewState : MvpViewState<ReplenishmentSelectionView>(), ReplenishmentSelectionView {

    private fun command(name: String, strategy: Class<out StateStrategy> = AddToEndSingleTagStrategy::class.java, action: (ReplenishmentSelectionView) -> Unit) {
        val command = object : ViewCommand<ReplenishmentSelectionView>(name, strategy) {
            override fun apply(view: ReplenishmentSelectionView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    override fun showBalance(balance: Float) = command("showBalance") { it.showBalance(balance) }
    override fun showPaymentMethods(paymentMethodList: ArrayList<TypePaymentMethod.PayInfo>) = command("showPaymentMethods") { it.showPaymentMethods(paymentMethodList) }
    override fun showGoToPayButton() = command("showGoToPayButton") { it.showGoToPayButton() }
    override fun hideGoToPayButton() = command("hideGoToPayButton") { it.hideGoToPayButton() }
    override fun setSelectedPosition(position: Int) = command("setSelectedPosition") { it.setSelectedPosition(position) }
    override fun showSuccessDialog() = command("showSuccessDialog", OneExecutionStateStrategy::class.java) { it.showSuccessDialog() }
}
