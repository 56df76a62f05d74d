/*
 * Defines the order-processing screen's actions as a sealed family of callable objects. Each one
 * ignores its argument and works through the fragment and its presenter. Most of them read
 * presenter state such as orderInfo, orderState or orderId. They then tell viewState what to show,
 * post an event on rxBusCommon, or route through router. Every action that calls router first
 * calls viewState.hideRoute. Each instance keeps the fragment it was built with, so presenter is
 * read when the action runs, not when it is created.
 */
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
 * Implementing Function1<Any?, Unit> lets an instance be handed to setOnClick in the scene
 * listeners; no subclass reads p1.
 */
sealed class OrderProcessingActions(
    val fragment: OrderProcessingFragment
) : Function1<Any?, Unit> {

    class RequestCancelOrder(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            // Only an order still in CREATE or START is closed outright through CloseOrderEvent;
            // in every other state the panel is just hidden.
            when (presenter.orderState) {
                OrderState.CREATE, OrderState.START -> presenter.rxBusCommon.postEvent(CloseOrderEvent(presenter.orderId))
                else -> presenter.viewState.hidePanel()
            }
        }
    }

    class RequestDriverCall(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            presenter.callDriver()
        }
    }

    class CancelOrder(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            presenter.changeOrderState()
        }
    }

    class CloseOrder(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            // The route is hidden before the close event is posted for the current orderId.
            presenter.viewState.hideRoute()
            presenter.rxBusCommon.postEvent(CloseOrderEvent(presenter.orderId))
        }
    }

    class ShowCallDialog(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            // The call type dialog is localised to the current app language.
            presenter.viewState.setLocale(Locale(presenter.orderPreferences.dataSource.preferencesDataSourceImpl.languageAcronyme))
        }
    }

    class HideCallDialog(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            // Does nothing when bottomSheetDialog is null.
            fragment.bottomSheetDialog?.dismiss()
        }
    }

    class EnablePassangerMarker(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            // This event and the one in DisablePassangerMarker are built from identical positional
            // arguments; the only difference is preferredFlag, set to true here.
            fragment.presenter.rxBusCommon.postEvent(MapCustomizing(false, null, null, null, null, null, null, null, null, false, null, 0).apply { preferredFlag = true })
        }
    }

    class DisablePassangerMarker(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            fragment.presenter.rxBusCommon.postEvent(MapCustomizing(false, null, null, null, null, null, null, null, null, false, null, 0).apply { preferredFlag = false })
        }
    }

    class FinishOrderAndShowCash(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            // isContractor is true only when the payment kind equals "contractor"; a missing
            // orderInfo, payment method or kind gives false.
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
            // Without orderInfo, assignee or call data the order goes straight to finishOrder.
            if (call == null) {
                presenter.viewState.finishOrder()
                return
            }
            // the assignee's call mode decides how the driver can be reached
            when (call.allow) {
                "via server" -> {
                    // In "via server" mode the route is hidden and the cancel button is shown, and
                    // finishOrder is not called.
                    presenter.viewState.hideRoute()
                    presenter.viewState.showCancelButton()
                }
                "no" -> presenter.viewState.finishOrder()
                "direct" -> {
                    val numbers = call.numbers
                    // A null or empty numbers list falls back to finishOrder, as any unknown mode
                    // does; otherwise the first number is passed to showPrice.
                    if (!numbers.isNullOrEmpty()) {
                        numbers.first()
                        presenter.viewState.showPrice(numbers.first())
                    } else {
                        presenter.viewState.finishOrder()
                    }
                }
                else -> presenter.viewState.finishOrder()
            }
        }
    }

    class ShowWaitTime(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            // Nothing happens when bottomSheetBehavior is null. The requested state is the
            // opposite of the current one: EXPANDED asks for COLLAPSED, and any other state,
            // including dragging or hidden, asks for EXPANDED.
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
            presenter.viewState.hideRoute()
            presenter.router.i(PaymentSelectionScreen(presenter.orderId))
        }
    }

    class ShowEditAddress(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            // This action and the two edit actions after it do nothing while orderInfo is null:
            // the route stays visible and no screen is opened.
            presenter.orderInfo?.let { info ->
                presenter.viewState.hideRoute()
                // The address screen is keyed by the order's idRoute rather than by orderId.
                presenter.router.i(AddressDetailsEditScreen(info.idRoute))
            }
        }
    }

    class ShowEditOptions(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            presenter.orderInfo?.let { info ->
                val options = OptionsWithOrderId(presenter.orderId, info.options)
                presenter.viewState.hideRoute()
                // The options are wrapped together with orderId, so the edit screen knows which
                // order they belong to.
                presenter.router.i(EditOrderOptionsScreen(options))
            }
        }
    }

    class ShowEditComment(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            presenter.orderInfo?.let { info ->
                val comment = CommentWithOrderId(presenter.orderId, info.comment)
                presenter.viewState.hideRoute()
                // The comment is wrapped together with orderId in the same way as the options.
                presenter.router.i(RenriZoScreen(comment))
            }
        }
    }

    class AttachDestinationChangeScene(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            val presenter = fragment.presenter
            val info = presenter.orderInfo
            // A null or empty route leaves the screen unchanged, which also keeps removeAt(0) away
            // from an empty list.
            if (info != null && !info.route.isNullOrEmpty()) {
                // toMutableList makes a copy, so removing the pickup leaves orderInfo.route
                // intact. For example, pickup plus two stops yields a two-element list.
                val route = presenter.orderInfo?.route?.toMutableList()
                // the first route point is the pickup address, only destinations are passed on
                route?.removeAt(0)
                presenter.viewState.hideRoute()
                presenter.router.e(
                    ProcessingDestinationAddressesScreen(presenter.orderId, route ?: emptyList())
                )
            }
        }
    }

    class HidePrice(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            // HidePrice and Dismiss both end in showCarIcons.
            fragment.presenter.viewState.showCarIcons()
        }
    }

    class OpenPriceDialog(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            // OpenPriceDialog and ShowPriceDialog both only call fragment.hideProgress.
            fragment.hideProgress()
        }
    }

    class Dismiss(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            fragment.presenter.viewState.showCarIcons()
        }
    }

    class ShowPriceDialog(fragment: OrderProcessingFragment) : OrderProcessingActions(fragment) {
        override fun invoke(p1: Any?) {
            fragment.hideProgress()
        }
    }
}
