/*
 * Handles outcomes for the order creation map screen. Action 0 opens destination address entry
 * when given true. Action 1 takes a Long, resets the loading flag and order state, and opens the
 * processing screen. Any other action handles a Throwable. Each branch casts its input to the type
 * it expects.
 */
package app.ordercreation.viewstate

import com.gartebex.ui.main.orderCreation.OrderCreationMapPresenter
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.OrdersListScreen
import app.ui.animation.isNetworkError
import app.ui.animation.parseApiError
import io.reactivex.rxjava3.functions.Consumer

// `action` selects which presenter callback this instance runs.
class OrderCreationMapConsumer(
    val presenter: OrderCreationMapPresenter,
    val action: Int
) : Consumer<Any> {

    override fun accept(p1: Any) {
        when (action) {
            0 -> {
                if (p1 as Boolean) presenter.router.e(AddressDestinationScreen(
                        GeocodingScreenData(
                            screenKey = "addressDestinationFragment",
                            previousScreenKey = "departureMapFragment",
                            isDestinationAddressRequired = true)))
            }

            1 -> {
                p1 as Long
                presenter.isLoadingOrder = false
                val ouc = presenter.orderUseCase
                ouc.clearDetails()
                // Loading state and order details are reset before any navigation.
                ouc.resetOrderTimeState()

                with(presenter.router) {
                    // When skipPayment is false, h gets an orders list screen before e gets the
                    // processing screen. Otherwise only e runs.
                    if (!presenter.skipPayment) h(OrdersListScreen())
                    e(OrderProcessingScreen(p1))
                }
            }

            else -> {
                p1 as Throwable
                presenter.isLoadingOrder = false
                val apiError = parseApiError(p1)
                // Code -10070 only hides address editing, and -40195 only hides map loading. A
                // null parse result or any other code opens the fail screen, marked as a
                // connection error when the throwable is a network error.
                if (apiError != null && apiError.code == -10070) {
                    presenter.viewState.hideAddressEditing()
                } else if (apiError != null && apiError.code == -40195) {
                    presenter.viewState.hideMapLoading()
                } else {
                    presenter.router.i(FailScreen(FailScreenData(
                        previousScreenKey = "departureMapFragment",
                        isConnectionError = p1.isNetworkError()))
                    )
                }
            }
        }
    }
}
