/*
 * Runs one of four actions on a history details fragment, chosen by the type code given at
 * construction. It serves as a one-argument callback and ignores that argument. Type 0 shows a
 * delete confirmation dialog whose yes button runs a type 3 handler. Types 1 and 2 start a new
 * order from the finished route's last or first address: they move the map location there and
 * subscribe to the default service with presenter callbacks. Any other type deletes the order from
 * history.
 */
package app.mvp.command

import app.orderprocessing.state.OrderStateCallback
import app.payment.ReplenishmentDeferredAction
import com.gartebex.client.by7204.R
import com.gartebex.models.toLocation
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsFragment
import mainui.DefaultDialogBuilder

class HistoryDetailsFragmentHandler(
    private val fragment: HistoryDetailsFragment,
    private val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // Dismisses a dialog the fragment still holds before replacing it, so two dialogs
                // never stack.
                fragment.disposable?.dismissDialog()
                val defaultDialogBuilder = DefaultDialogBuilder(fragment.requireContext())
                defaultDialogBuilder.title =
                    fragment.getString(R.string.order_history_delete_dialog_title)
                defaultDialogBuilder.message =
                    fragment.getString(R.string.order_history_delete_dialog_message)
                defaultDialogBuilder.noText = fragment.getString(R.string.no)
                defaultDialogBuilder.yesText = fragment.getString(R.string.yes)
                // Type 3 falls into the else branch, so confirming deletes the order.
                defaultDialogBuilder.onYes = HistoryDetailsFragmentHandler(this@HistoryDetailsFragmentHandler.fragment, 3)::invoke
                fragment.disposable = defaultDialogBuilder.build()
                fragment.disposable?.showDialog()
            }

            1 -> {
                val presenter = fragment.presenter
                // last point of the finished route
                val address = presenter.finishedOrder?.route?.lastOrNull()?.address
                if (address != null) {
                    // If the address has no position, or toLocation gives null, nothing is done.
                    address.position?.toLocation()?.let { location ->
                        val orderUseCase = presenter.orderUseCase
                        orderUseCase.setStartAddress(address)
                        // Unlike type 2, this branch clears the route after setting the start
                        // address.
                        orderUseCase.resetRoute()
                        presenter.locationRepository.setLocation(location)
                        // On success, presenter callback 4 passes the service to proceedToOrder
                        // with true; on error, callback 5 shows the error.
                        presenter.subscribe(
                            presenter.appSettings.getDefaultService(),
                            HistoryDetailsPresenterCallback(presenter, 4),
                            HistoryDetailsPresenterCallback(presenter, 5)
                        )
                    }
                }
            }

            2 -> {
                val presenter = fragment.presenter
                // first point of the finished route
                val address = presenter.finishedOrder?.route?.firstOrNull()?.address
                if (address != null) {
                    address.position?.toLocation()?.let { location ->
                        presenter.orderUseCase.setStartAddress(address)
                        presenter.locationRepository.setLocation(location)
                        // Callbacks 0 and 3 mirror 4 and 5 but pass false to proceedToOrder.
                        presenter.subscribe(
                            presenter.appSettings.getDefaultService(),
                            HistoryDetailsPresenterCallback(presenter, 0),
                            HistoryDetailsPresenterCallback(presenter, 3)
                        )
                    }
                }
            }

            else -> {
                val presenter = fragment.presenter
                // Nothing is deleted when the presenter holds no short order.
                presenter.shortOrder?.let { order ->
                    presenter.subscribeAction(
                        presenter.historyUseCase.deleteHistoryOrder(order.id),
                        OrderStateCallback(presenter, 7),
                        ReplenishmentDeferredAction(14)
                    )
                }
            }
        }
        return Unit
    }
}
