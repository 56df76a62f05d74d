/*
 * Turns RxJava results into presenter actions, with `what` choosing one branch: a Boolean flag, a
 * created order id, a creation error, or a numeric order-state code. Each branch casts the untyped
 * value, so a mismatched stream throws ClassCastException.
 */
package app.orderCreation.listeners

import app.ui.animation.isNetworkError
import app.ui.animation.parseApiError
import app.ui.callbacks.Choice
import app.ui.callbacks.IndexedChoice
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationPresenter
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.OrdersListScreen
import io.reactivex.rxjava3.functions.Consumer

// `what` selects which presenter callback this instance handles.
class OrderCreationConsumer(private val presenter: OneScreenOrderCreationPresenter, private val what: Int) : Consumer<Any> {
  override fun accept(value: Any) {
    when (what) {
      0 -> {
        val checked = value as Boolean
        // Only true navigates; false is ignored.
        if (checked) {
          presenter.router.e(
            AddressDestinationScreen(
              GeocodingScreenData(
                "addressDestinationFragment",
                "oneScreenOrderCreationFragment", true
              )
            )
          )
        }
      }

      1 -> {
        val orderId = value as Long
        // The flag and the use case's order details and time state are reset before any routing,
        // for guests and non-guests alike.
        presenter.isSubscribed = false
        presenter.orderUseCase.clearDetails()
        presenter.orderUseCase.resetOrderTimeState()
        // Guests get one router.e call; others get router.h with OrdersListScreen first, then the
        // same router.e call.
        if (presenter.isGuest) {
          presenter.router.e(OrderProcessingScreen(orderId))
        } else {
          presenter.router.h(OrdersListScreen())
          presenter.router.e(OrderProcessingScreen(orderId))
        }
      }

      2 -> {
        val throwable = value as Throwable
        presenter.isSubscribed = false
        val parsed = parseApiError(throwable)
        // Only the two codes compared here show the API message in a snackbar, empty when the
        // message is null; any other code, or an error for which parseApiError returns null, goes
        // to FailScreen with the result of isNetworkError.
        if (parsed != null && parsed.code == -10070) {
          (presenter.viewState as OneScreenOrderCreationView).showSnackbar(parsed.message.orEmpty())
        } else if (parsed != null && parsed.code == -40195) {
          (presenter.viewState as OneScreenOrderCreationView).showSnackbar(parsed.message.orEmpty())
        } else presenter.router.i(
          FailScreen(
            FailScreenData(
              "departureMapFragment",
              null, null, null, throwable.isNetworkError()
            )
          )
        )
      }

      else -> {
        val code = (value as Number).toInt()
        // The payment kind is checked before the code: with "contractor", Choice.second is set
        // even for -1; otherwise -1 gives Choice.third and any other code, such as 3, gives
        // IndexedChoice(3).
        if (presenter.orderUseCase.getPaymentMethod().kind == "contractor") {
          (presenter.viewState as OneScreenOrderCreationView).setOrderState(Choice.second)
        } else if (code == -1) {
          (presenter.viewState as OneScreenOrderCreationView).setOrderState(Choice.third)
        } else {
          (presenter.viewState as OneScreenOrderCreationView).setOrderState(
            IndexedChoice(code)
          )
        }
      }
    }
  }
}
