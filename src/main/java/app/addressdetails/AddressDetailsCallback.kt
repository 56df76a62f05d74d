/*
 * Turns the results of the address-details edit presenter's asynchronous calls into view updates
 * and navigation, with switchingId picking one of four roles. Case 0 handles order info. Case 2
 * closes the screen once the details are saved. The remaining cases log a Throwable and build a
 * FailScreen for this fragment, and case 1 also flags network errors.
 */
package app.addressdetails

import app.ui.animation.isNetworkError
import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.main.addressDetails.AddressDetailsEditPresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.OrderProcessingScreen
import logging.Logger

/**
 * Case 0 writes presenter.address and isLoading, and the click listener reads address back when it
 * saves to stored addresses.
 */
class AddressDetailsCallback(
    val presenter: AddressDetailsEditPresenter,
    val switchingId: Int
) : Function1<Any, Unit> {

    /**
     * switchingId fixes the type expected in o: OrderInfo for 0, Throwable for 1 and for any value
     * from 3 up, Unit for 2 (the saved details). A mismatch throws ClassCastException.
     */
    override fun invoke(o: Any) {
        when (switchingId) {
            0 -> {
                val info = o as OrderInfo
                val orderId = presenter.orderId
                if (orderId != null) {
                    val longValue: Long = orderId
                    // For example, state 7 keeps the user here and loads the first route point,
                    // while state 3 passes an OrderProcessingScreen for the same id to router.i.
                    if (info.state != 1 && info.state != 2 && info.state != 7) {
                        val screen = OrderProcessingScreen(orderId)
                        presenter.router.i(screen)
                    } else {
                        val action = p_2(2)
                        action.d = AddressDetailsOrderTask(presenter, longValue, 1)
                        action.a()
                        // Only a missing address is filled, so later results leave it alone;
                        // first() throws NoSuchElementException on an empty route.
                        if (presenter.address == null) {
                            val address = info.route.first()
                            presenter.address = address
                            presenter.viewState.showDetails(address.details)
                            val streetAndHouse = address.address.streetAndHouse
                            val s = if (streetAndHouse.length == 0) address.address.displayName else streetAndHouse
                            presenter.viewState.showAddressName(s)
                        }
                    }
                    // isLoading is cleared only when orderId is non-null, so a null orderId leaves
                    // it as it was.
                    presenter.isLoading = false
                }
            }
            1 -> {
                val e = o as Throwable
                Logger.error(e)
                val data = FailScreenData(
                    "addressDetailsEditFragment",
                    presenter.orderId,
                    isNetworkError = isNetworkError(e)
                )
                val screen = FailScreen(data)
                presenter.router.i(screen)
            }
            2 -> {
                o as Unit
                presenter.closeScreen()
            }
            else -> {
                // Covers every switchingId except 0, 1 and 2, including 3, which is the error
                // handler of the click listener's details update.
                val e = o as Throwable
                Logger.error(e)
                presenter.viewState.hideKeyboard()
                val data = FailScreenData("addressDetailsEditFragment", presenter.orderId)
                val screen = FailScreen(data)
                presenter.router.e(screen)
            }
        }
    }
}
