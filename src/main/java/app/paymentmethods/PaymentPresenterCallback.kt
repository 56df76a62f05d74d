/*
 * One callback class serves the payment selection presenter's asynchronous results, and kind
 * decides how the argument is cast and handled. Success kinds load payment methods (8), add the
 * personal account when the debt check allows it (1), react to order state (0) and open card
 * addition (6). Error kinds log, show an error or replace the screen with a fail screen built from
 * the presenter's orderId and whether the error is a network error. Kind 8 chains into kinds 1 and
 * 2 by subscribing to the debt request, so both of them work on the paymentMethods list it stores.
 */
package app.paymentmethods

import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.network.CardAdditionRefNetworkModel
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.Service
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionPresenter
import com.gartebex.ui.navigation.AdditionCardScreen
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.OrderProcessingScreen
import app.ui.animation.isNetworkError
import timber.log.Timber

class PaymentPresenterCallback(
    private val presenter: PaymentSelectionPresenter,
    private val kind: Int,
) : (Any?) -> Unit {

    override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val orderInfo = arg as OrderInfo
                // State 5 replaces the screen with order processing, and any other state hands the
                // order to OrderPollCallback. Either way orderRequested is cleared, but only when
                // orderId is set.
                presenter.orderId?.let { orderId ->
                    if (orderInfo.state == 5) {
                        presenter.router.replaceScreen(OrderProcessingScreen(orderId))
                    } else {
                        val runner = p_2(2)
                        runner.d = OrderPollCallback(presenter, orderId, 0)
                        runner.a()
                    }
                    presenter.orderRequested = false
                }
            }

            1 -> {
                val account = arg as TypePaymentMethod.PersonalAccount
                // paymentChecked holds the hasDebt result and decides whether the account is
                // offered as a method.
                presenter.paymentChecked = presenter.hasDebt(account)
                presenter.paymentMethods?.let { list ->
                    if (presenter.orderId != null) {
                        val nonContrList = ArrayList(list.filter { it !is TypePaymentMethod.Contractor })
                        presenter.paymentMethods = nonContrList
                        if (presenter.paymentChecked) {
                            nonContrList.add(account)
                        }
                        presenter.refreshSelection()
                    } else if (presenter.paymentChecked) {
                        (list as MutableList<TypePaymentMethod.PayInfo>).add(account)
                    }
                }
                // This refresh runs again after the with-order branch, and it is the only refresh
                // when no list is stored.
                presenter.refreshSelection()
            }

            2 -> {
                // Errors from the debt request started in kind 8 are logged, and the selection is
                // refreshed with the methods already stored.
                val err = arg as Throwable
                Timber.e(err)
                presenter.refreshSelection()
            }

            3 -> {
                val err = arg as Throwable
                presenter.logError(err)
            }

            4 -> {
                arg as Throwable
                presenter.viewState.showError()
            }

            // The fail screen appears only when an order exists; otherwise the error is just
            // logged.
            5 -> {
                val err = arg as Throwable
                presenter.logError(err)
                presenter.orderId?.let { orderId ->
                    val failScreen = FailScreenData(
                        nextFragmentTag = "paymentSelectionFragment",
                        orderId = orderId,
                        isNetworkError = err.isNetworkError()
                    )
                    presenter.router.replaceScreen(FailScreen(failScreen))
                }
            }

            6 -> {
                // The network model is converted to its UI model before navigating to card
                // addition.
                val addRef = arg as CardAdditionRefNetworkModel
                presenter.router.navigateTo(AdditionCardScreen(addRef.toUiModel()))
            }

            7 -> {
                val err = arg as Throwable
                Timber.e(err)
                // Unlike kind 5, this shows the fail screen even when orderId is null, passing
                // null as the previous screen data.
                val failScreen = FailScreenData(
                    nextFragmentTag = "paymentSelectionFragment",
                    isNetworkError = err.isNetworkError(),
                    orderId = presenter.orderId
                )
                presenter.router.replaceScreen(FailScreen(failScreen))
            }

            8 -> {
                val paymentMethods = arg as MutableList<TypePaymentMethod.PayInfo>
                presenter.paymentMethods = paymentMethods
                // Only an explicit true allows card payment; false or null skips the debt check
                // and refreshes at once.
                if (presenter.preferencesRepository.getCardPaymentAllowed() == true) {
                    val debtObservable = presenter.userRepository.debt()
                    presenter.subscribeTo(debtObservable, PaymentPresenterCallback(presenter, 1), PaymentPresenterCallback(presenter, 2))
                } else {
                    presenter.refreshSelection()
                }
            }

            9 -> {
                val err = arg as Throwable
                presenter.viewState.showProgress()
                Timber.e(err)
                val failScreen = FailScreenData(
                    nextFragmentTag = "paymentSelectionFragment",
                    isNetworkError = err.isNetworkError(),
                    orderId = presenter.orderId
                )
                presenter.router.replaceScreen(FailScreen(failScreen))
            }

            else -> {
                // The Service value is only cast and never used; the router then leaves the
                // screen.
                arg as Service
                presenter.router.exit()
            }
        }
    }

}

/** The name the payment method listener gives these callbacks. */
typealias PaymentSelectionCallback = PaymentPresenterCallback

/** The fail screen's data under the names these callbacks give it. */
fun FailScreenData(nextFragmentTag: String, orderId: Long?, isNetworkError: Boolean) =
    com.gartebex.ui.navigation.FailScreenData(
        previousScreenKey = nextFragmentTag,
        previousScreenData = orderId,
        isConnectionError = isNetworkError
    )
