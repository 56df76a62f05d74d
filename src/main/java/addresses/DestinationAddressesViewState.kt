package addresses

import com.gartebex.models.ui.Address
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Moxy's view state of the destination addresses screen: only the latest address list is kept and
 * replayed to a view attached later.
 */
class DestinationAddressesViewState : MvpViewState<DestinationAddressesView>(), DestinationAddressesView {

    override fun showAddresses(addresses: List<Address>, showCityName: Boolean, canRemoveLast: Boolean) {
        val command = object : ViewCommand<DestinationAddressesView>("showAddresses", AddToEndSingleStrategy::class.java) {
            override fun apply(view: DestinationAddressesView) = view.showAddresses(addresses, showCityName, canRemoveLast)
        }
        // The command is stored before any view is checked, so a view that attaches later still
        // receives it.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Every attached view gets the same list; afterApply then lets the strategy settle what
        // stays stored.
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }
}
