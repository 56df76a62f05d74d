package bonusregistration

import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of the bonus programme registration screen: each call is kept under its method name (only the latest of each), as BonusesRegistrationView asks; an error is shown once.
 */
class BonusesRegistrationViewState : MvpViewState<BonusesRegistrationView>(), BonusesRegistrationView {

    private fun command(name: String, strategy: Class<out StateStrategy> = AddToEndSingleTagStrategy::class.java, action: (BonusesRegistrationView) -> Unit) {
        val command = object : ViewCommand<BonusesRegistrationView>(name, strategy) {
            override fun apply(view: BonusesRegistrationView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }
    override fun hideKeyboard() = command("hideKeyboard") { it.hideKeyboard() }
    override fun showError(message: String) = command("showError", OneExecutionStateStrategy::class.java) { it.showError(message) }
}
