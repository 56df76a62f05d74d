package app.orderprocessing.state

import app.constants2.OrderState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartebex.models.ui.CommentWithOrderId
import com.gartebex.models.ui.OptionsWithOrderId
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment
import com.gartebex.ui.navigation.AddressDetailsEditScreen
import com.gartebex.ui.navigation.RenriZoScreen
import com.gartebex.ui.navigation.EditOrderOptionsScreen
import com.gartebex.ui.navigation.PaymentSelectionScreen
import com.gartebex.ui.navigation.ProcessingDestinationAddressesScreen
import events.CloseOrderEvent
import events.MapCustomizing
import java.util.Locale

/**
 * Each action is a one-argument function whose argument is ignored, so an instance can be passed
 * straight to click helpers such as setOnClick; every action reads its state from the fragment's
 * presenter at the moment it runs.
 */
sealed class OrderProcessingActions(
    val fragment: OrderProcessingFragment
) : Function1<Any?, Unit> {

    class RequestCancelOrder(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            // In the CREATE and START states the order is closed at once through the bus with no
            // dialog; every other state asks the user first, with the dialog localised to the
            // current app language.
            when (presenter.orderState) {
                OrderState.CREATE, OrderState.START -> presenter.rxBus.post(CloseOrderEvent())
                else -> presenter.viewState.showCancelOrderDialog(
                    Locale(presenter.languageRepository.currentLanguage())
                )
            }
        }
    }

    class RequestDriverCall(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            val orderId = presenter.orderId
            // The success and error handlers both get code 1 here; CancelOrder uses success code 3
            // and error code 2, so the codes tell the outcomes of the two requests apart.
            presenter.execute(
                presenter.orderPreferences.repository.remoteSource.api.requestDriverCall(orderId),
                PresenterSuccessHandler(presenter, 1),
                PresenterErrorHandler(presenter, 1)
            )
        }
    }

    class CancelOrder(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            presenter.execute(
                presenter.orderRepository.cancelOrder(presenter.orderId),
                PresenterSuccessHandler(presenter, 3),
                ErrorHandler(2)
            )
        }
    }

    class CloseOrder(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            presenter.viewState.hideDialogs()
            presenter.rxBus.post(CloseOrderEvent())
        }
    }

    class ShowCallDialog(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            fragment.presenter.viewState.showCallDialog()
        }
    }

    class HideCallDialog(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            fragment.bottomSheetDialog?.dismiss()
        }
    }

    class EnablePassangerMarker(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            fragment.presenter.rxBus.post(MapCustomizing(false, showPassengerInfo = true))
        }
    }

    class DisablePassangerMarker(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            fragment.presenter.rxBus.post(MapCustomizing(false, showPassengerInfo = false))
        }
    }

    class FinishOrderAndShowCash(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            // Only a payment kind of exactly "contractor" counts; a missing order, payment method
            // or kind gives false.
            val isContractor = fragment.presenter.orderInfo?.paymentMethod?.kind == "contractor"
            fragment.presenter.viewState.updateOrderState(
                fragment.presenter.orderState,
                isContractor
            )
        }
    }

    class CallDriver(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            val call = presenter.orderInfo?.assignee?.call
            // With no order info, no assignee or no call settings, the user is told calling is
            // unavailable.
            if (call == null) {
                presenter.viewState.showCallUnavailable()
                return
            }
            // the assignee's call mode decides how the driver can be reached
            when (call.allow) {
                "via server" -> {
                    presenter.viewState.hideDialogs()
                    presenter.viewState.showServerCallDialog()
                }
                "no" -> presenter.viewState.showCallUnavailable()
                "direct" -> {
                    val numbers = call.numbers
                    // Only the first number is dialled; a null or empty list counts as
                    // unavailable.
                    if (!numbers.isNullOrEmpty()) {
                        numbers.first()
                        presenter.viewState.callPhoneNumber(numbers.first())
                    } else {
                        presenter.viewState.showCallUnavailable()
                    }
                }
                else -> presenter.viewState.showCallUnavailable()
            }
        }
    }

    class ShowWaitTime(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            // The requested sheet state is the opposite of the current one: expanded asks for
            // collapsed, any other state asks for expanded. Nothing happens when the fragment has
            // no bottom sheet behaviour.
            fragment.bottomSheetBehavior?.let {
                fragment.presenter.viewState.showWaitTime(
                    if (it.state == BottomSheetBehavior.STATE_EXPANDED)
                        BottomSheetBehavior.STATE_COLLAPSED
                    else
                        BottomSheetBehavior.STATE_EXPANDED
                )
            }
        }
    }

    class ShowPaymentScreen(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            presenter.viewState.hideDialogs()
            presenter.router.i(PaymentSelectionScreen(presenter.orderId))
        }
    }

    class ShowEditAddress(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            // Without loaded order info the tap does nothing and the dialogs stay open.
            presenter.orderInfo?.let { info ->
                presenter.viewState.hideDialogs()
                presenter.router.i(AddressDetailsEditScreen(info.idRoute))
            }
        }
    }

    class ShowEditOptions(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            presenter.orderInfo?.let { info ->
                val options = OptionsWithOrderId(presenter.orderId, info.options)
                presenter.viewState.hideDialogs()
                presenter.router.i(EditOrderOptionsScreen(options))
            }
        }
    }

    class ShowEditComment(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            presenter.orderInfo?.let { info ->
                val comment = CommentWithOrderId(presenter.orderId, info.comment)
                presenter.viewState.hideDialogs()
                presenter.router.i(RenriZoScreen(comment))
            }
        }
    }

    class AttachDestinationChangeScene(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            val info = presenter.orderInfo
            // The route is checked to be non-empty first, so the removeAt(0) below cannot throw on
            // an empty list.
            if (info != null && !info.route.isNullOrEmpty()) {
                val route = presenter.orderInfo?.route
                // the first route point is the pickup address, only destinations are passed on
                route?.removeAt(0)
                presenter.viewState.hideDialogs()
                presenter.router.e(
                    ProcessingDestinationAddressesScreen(presenter.orderId, route ?: emptyList())
                )
            }
        }
    }

    class HidePrice(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            fragment.presenter.viewState.hideCost()
        }
    }

    class OpenPriceDialog(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            fragment.showPriceDialog()
        }
    }

    /**
     * Does the same as HidePrice; both only hide the cost view.
     */
    class Dismiss(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            fragment.presenter.viewState.hideCost()
        }
    }

    class ShowPriceDialog(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            fragment.showPriceDialog()
        }
    }
}
