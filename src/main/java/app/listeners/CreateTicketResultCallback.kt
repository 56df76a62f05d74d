/*
 * Handles results returned to the create-ticket presenter, chosen by the id fixed at construction.
 * A created order leads to the orders screen, and a failure leads to the fail screen. Loaded
 * address lists go to the origin or destination view; ids 2 and 3 first close the matching picker,
 * while 4 and any higher id only show the list.
 */
package app.listeners

import app.ui.animation.isNetworkError
import app.ui.animation.parseApiError
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketPresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.MyOrdersScreen
import kotlin.Unit as VoidResult

class CreateTicketResultCallback(val presenter: HitchhikingCreateTicketPresenter, val id: Int) :
    (Any?) -> VoidResult {
    override fun invoke(param: Any?): VoidResult {
        when (id) {
            0 -> {
                presenter.router.navigateTo(
                    MyOrdersScreen()
                )
            }
            1 -> {
                // The failure param must be a Throwable. Its network check sets the connection
                // flag, and the message stays null when parseApiError returns null.
                presenter.router.navigateTo(
                    FailScreen(
                        FailScreenData(
                            previousScreenKey = "HitchhikingCreateTicket",
                            isConnectionError = (param as kotlin.Throwable).isNetworkError(),
                            message = parseApiError(param)?.message
                        )
                    )
                )
            }
            2 -> {
                presenter.apply {
                    viewState.closeOriginPicker()
                    // The param must be a list of strings; anything else throws at the cast.
                    viewState.showOriginAddresses(param as kotlin.collections.List<kotlin.String>)
                }
            }
            3 -> {
                presenter.apply {
                    viewState.closeDestinationPicker()
                    viewState.showDestinationAddresses(param as kotlin.collections.List<kotlin.String>)
                }
            }
            4 -> {
                presenter.apply {
                    viewState.showOriginAddresses(param as kotlin.collections.List<kotlin.String>)
                }
            }
            else -> {
                presenter.apply {
                    viewState.showDestinationAddresses(param as kotlin.collections.List<kotlin.String>)
                }
            }
        }
        return VoidResult
    }

}
