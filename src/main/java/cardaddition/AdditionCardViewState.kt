package cardaddition

import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/**
 * Moxy view state of the card addition screen: each call is kept under its method name (only the latest of each), as AdditionCardView asks.
 */
class AdditionCardViewState : MvpViewState<AdditionCardView>(), AdditionCardView {

    private fun command(name: String, action: (AdditionCardView) -> Unit) {
        val command = object : ViewCommand<AdditionCardView>(name, AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: AdditionCardView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }
    override fun loadRedirectUrl(redirectUrl: String) = command("loadRedirectUrl") { it.loadRedirectUrl(redirectUrl) }
}
