/*
 * Dispatches the results of the order screen's background calls to an OrderProcessingPresenter,
 * and the integer given at construction picks which kind of result an instance handles. The main
 * path takes a loaded OrderInfo and pushes price, payment, car, comment and state text into the
 * presenter's view state. It also records the order as active or clears it, customizes the map,
 * and navigates away for completed, waiting or prolongation cases. Other modes store the chat
 * path, update the message count, open the fail screen, or react to bus events for the presenter's
 * own order. Because it reads and writes presenter fields such as orderLoaded, orderState and
 * orderInfo, the order in which results arrive changes what is shown.
 */
package app.orderprocessing.state

import android.location.Location

import com.gartebex.client.by7204.R
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.ChatPathData
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.WaitingCarInfo
import com.gartebex.ui.main.orderProcessing.OrderProcessingPresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.OrderCompletionScreen
import com.gartebex.ui.navigation.OrderProlongationScreen
import com.gartebex.ui.navigation.OrderWaitingScreen

import events.MapCustomizing
import events.CloseOrderEvent
import events.OrderUpdateEvent
import formatting.formatRegNum
import logging.Logger
import app.constants2.AppConstants
import app.constants2.OrderState
import app.constants2.defaultMapCustomizingOrderState
import app.ui.animation.formatAmountWithoutZeros
import app.ui.animation.formatDateAndTime
import app.ui.animation.isNetworkError

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * A function object that is handed to presenterRef.execute as a success or error handler;
 * targetState is fixed per instance, so one class serves many callbacks. Each branch casts p1 to
 * the type it expects, and a mismatched result throws ClassCastException.
 */
class OrderProcessingCallback(val presenterRef: OrderProcessingPresenter, val targetState: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (targetState) {
            0 -> {
                // The use case gives the path itself; ChatPathData carries it elsewhere.
                presenterRef.chatConnectionPath = if (p1 is ChatPathData) p1.connectionPath else p1 as String
            }
            1 -> {
                // Mode 1 is an error handler: the user always gets the generic network error text,
                // whatever the Throwable was, and the cause goes only to the log.
                presenterRef.getViewState().showError(presenterRef.context.getString(R.string.error_network))
                Logger.error(p1 as Throwable)
            }
            2 -> {
                // Mode 2 counts the received messages by list size, and mode 3 resets the count to
                // zero.
                val size = (p1 as List<*>).size
                presenterRef.updateMessagesCount(size)
            }
            3 -> {
                presenterRef.updateMessagesCount(0)
            }
            4 -> {
                handleOrderHasBeenProcessingAsync(p1)
            }
            5, 6 -> {
                handleOrderStateError(p1)
            }
            7 -> {
                handleOrderHasBeenRefreshed(p1)
            }
            8 -> {
                handleOrderHasBeenClosed(p1)
            }
            else -> {
                // Every targetState from 9 upward, and any negative value, lands here and is
                // treated as a list of updated order ids.
                handleOrderHasBeenUpdated(p1)
            }
        }
    }

    private fun handleOrderHasBeenProcessingAsync(data: Any) {
        val orderInfo = data as OrderInfo
        val hasProcessingFinished = presenterRef.orderLoaded
        // Once a completed or rejected result has set orderLoaded, later results are ignored, so a
        // delayed refresh cannot redraw a finished order.
        if (hasProcessingFinished) return
        presenterRef.loading = false
        presenterRef.orderInfo = orderInfo
        // The route id is overwritten with the presenter's order id before anything reads it, so
        // setActiveOrderId and WaitingCarInfo use the presenter's id.
        orderInfo.idRoute = presenterRef.orderId
        val orderInfoView = presenterRef.getViewState()
        orderInfoView.showOrderInfo(orderInfo)
        val costType = orderInfo.cost.type
        val orderPrice = presenterRef.getViewState()
        val context = presenterRef.context
        var costPrefix = ""
        // Minimum cost prefix handling
        if ("minimum" == costType) {
            costPrefix = context.getString(R.string.ot) + " "
        }

        // Approximate cost prefix handling
        if ("approximate" == costType) {
            costPrefix = context.getString(R.string.tilda)
        }
        val costPrefixFinal = costPrefix
        // The prefix goes to showPhone; for "minimum" it is the ot string plus a space, and for
        // "approximate" it is the tilda string with no space.
        orderPrice.animateMarker(32f, 1)
        orderPrice.showPhone(costPrefixFinal)
        val costInfo = orderInfo.cost
        val usedBonuses = orderInfo.usedBonuses
        // A fixed cost wins over the calculated amount. Used bonuses are capped at it: with
        // bonuses 200 and cost 150 the view gets 150, and with bonuses 40 it gets 40.
        val costBonuses = costInfo.fixed ?: costInfo.amount
        if (usedBonuses != null && usedBonuses.compareTo(BigDecimal.ZERO) >= 0) {
            if (usedBonuses.compareTo(costBonuses) >= 0) {
                presenterRef.getViewState().showDriverAvatar(costBonuses.formatAmountWithoutZeros())
            } else {
                presenterRef.getViewState().showDriverAvatar(usedBonuses.formatAmountWithoutZeros())
            }
        }
        val scale: Int
        // A price is treated as whole when its float value has no fractional part. For example,
        // 150 gives scale 0 and "150", while 149.5 gives scale 2 and "149.50", which the else
        // branch splits into "149" and ".50".
        if (costBonuses.toFloat() - costBonuses.toInt() == 0f) {
            scale = 0
        } else {
            scale = 2
        }

        val bigDecimalPriceValue = BigDecimal.valueOf(costBonuses.toDouble()).setScale(scale,
            RoundingMode.HALF_UP)

        val bigDecimalPrice = bigDecimalPriceValue.toString()
        val finalPrice = bigDecimalPrice
        val orderPreferences = presenterRef.orderPreferences
        if (scale == 0) {
            // If the price is integer
            presenterRef.getViewState().showPickupAddress(finalPrice)
            presenterRef.getViewState().showTitle(orderPreferences.getCurrencySign())
        } else {
            // If the price is double
            val nums = finalPrice.split("\\.".toRegex())
            val dollars: String = nums[0]
            val cents: String? = "." + nums[1]

            presenterRef.getViewState().showPickupAddress(dollars)
            if (cents != null) {
                presenterRef.getViewState().showDriverName(cents)
            }
            presenterRef.getViewState().showTitle(orderPreferences.getCurrencySign())
        }

        // Payment method icon handling
        val method = orderInfo.paymentMethod?.kind
        val paymentIcon: Int
        // Contractor and cash payments get their own icons; every other kind, including a missing
        // payment method, gets the card icon.
        if ("contractor" == method) {
            paymentIcon = R.drawable.ic_counteragent

        } else if ("cash" == method) {
            paymentIcon = R.drawable.ic_coins_36dp

        } else {
            paymentIcon = R.drawable.ic_credit_card_36dp

        }

        presenterRef.getViewState().showEta(paymentIcon)
        // Payment method name handling
        val thithPm = orderInfo.paymentMethod
        var paymentMethodName: String? = thithPm?.name

        // For a card, only the last five characters of its name are kept after the card-number
        // label.
        if ("credit_card" == thithPm?.kind) {
            val length = paymentMethodName?.length ?: 0
            val cardSuffix = paymentMethodName?.substring(length - 5, length)
            paymentMethodName = context.getString(R.string.value_num_card) + " " + cardSuffix
        }

        if (paymentMethodName == null)
            // With no name at all, the text falls back to the personal-account label for that kind
            // and to the cash label otherwise.
            paymentMethodName = context.getString(if ("personalAccount" == method) R.string.pay_preference_client_personal_account else R.string.cash)
        presenterRef.getViewState().showCarNumber(paymentMethodName)

        // Active order bookkeeping
        val thithIdRoute = orderInfo.idRoute
        val orderProcessingUseCase = presenterRef.orderProcessingUseCase
        when (OrderState.fromStateId(orderInfo.state)) {
            // Denied, canceled, completed, expired and error states drop the stored active order;
            // any other state makes this order the active one.
            OrderState.DENIED, OrderState.CANCELED, OrderState.COMPLETED, OrderState.EXPIRED, OrderState.ERROR ->
                orderProcessingUseCase.clearOrder()
            else -> orderProcessingUseCase.setActiveOrderId(thithIdRoute)
        }

        // Comment handling
        val comment = orderInfo.comment
        if (comment != null) {
            presenterRef.getViewState().showComment(comment)
        }

        // State handling
        val orderState = OrderState.fromStateId(orderInfo.state)
        val router = presenterRef.router
        when (orderState) {
            OrderState.COMPLETED -> {
                // Completed order handling
                presenterRef.orderLoaded = true
                // Completion and rejection both mark the order as loaded; completion navigates
                // with the completion screen and rejection re-initialises the order data instead.
                router.e(OrderCompletionScreen(presenterRef.orderId))
                presenterRef.getViewState().hideRoute()
            }
            OrderState.REJECTED -> {
                // Rejected order handling
                presenterRef.orderLoaded = true
                presenterRef.initOrderData()
            }
            else -> {
                // Chat path is loaded only once the order is past its preliminary states
                if (orderState != OrderState.CREATE && orderState != OrderState.RESERVED && orderState != OrderState.PRE_ORDER) {
                    val orderId = presenterRef.orderId
                    if (orderId != 0L) {
                        // The path arrives in a new callback in mode 0, which stores it as
                        // chatConnectionPath; errors are only logged. Order id 0 is skipped.
                        presenterRef.execute(orderProcessingUseCase.getChatPath(orderId),
                            OrderProcessingCallback(presenterRef, 0), { Logger.error(it) })
                    }
                }

                // Wait state handling
                if (orderState == OrderState.WAIT) {
                    val stateId = orderState.stateId!!
                    // In the wait state the loader is shown when the state id is absent from
                    // AppConstants.stateIds or the payment is by contractor; otherwise the cancel
                    // button is hidden, as it is for every non-wait state.
                    if (!AppConstants.stateIds.contains(stateId) || orderInfo.paymentMethod is TypePaymentMethod.Contractor) {
                        presenterRef.getViewState().showLoading()
                    } else {
                        presenterRef.getViewState().hideCancelButton()
                    }
                } else {
                    presenterRef.getViewState().hideCancelButton()
                }

                // Driver is waiting and the client is not coming yet
                if (!orderInfo.isComing && orderState == OrderState.WAIT) {
                    val carColor = orderInfo.assignee?.car?.color
                    val carBrand = orderInfo.assignee?.car?.brand
                    val carReg = orderInfo.assignee?.car?.regNum
                    val carInfo = WaitingCarInfo(orderInfo.idRoute, carColor, carBrand, carReg)
                    presenterRef.getViewState().hideRoute()
                    router.i(OrderWaitingScreen(carInfo))
                    return
                }

                // Order needs prolongation handling
                if (orderInfo.needsProlongation) {
                    presenterRef.getViewState().hideRoute()
                    router.e(OrderProlongationScreen(orderInfo))
                    return
                }

                // Order state changed handling
                if (orderState != presenterRef.orderState) {
                    presenterRef.getViewState().hideRoute()
                }

                // Map data initial setup
                val defaultMap = orderState.defaultMapCustomizingOrderState
                // A null default customizing for this state means the map is left unchanged.
                if (defaultMap != null) {
                    val generalUseCases = presenterRef.settingsUseCase
                    val demoRepository = presenterRef.orderPreferences.dataSource
                    // On a demo account the flag uses the device's last known location, or null if
                    // there is none; otherwise it uses the first route point, so a non-demo order
                    // needs a non-empty route here.
                    if (defaultMap.addFlagMarker == true) {
                        if (demoRepository.isDemoAccount()) {
                            val flagPosition = demoRepository.locationDataSource.getLastLocation()
                            defaultMap.positionFlagMarker = if (flagPosition == null) null else GpsPosition(flagPosition.latitude,
                                flagPosition.longitude)
                        } else {
                            defaultMap.positionFlagMarker = orderInfo.route[0].address.position
                        }
                    }
                    if (defaultMap.addMarkersCircleAddress) {
                        val addresses = ArrayList<GpsPosition>()
                        // Route points without a position are skipped, so the circle list can be
                        // shorter than the route.
                        for (abstractAddress in orderInfo.route) {
                            val position = abstractAddress.address.position
                            if (position != null) {
                                addresses.add(position)
                            }
                        }
                        defaultMap.markersCircleAddress = addresses
                    }
                    if (defaultMap.isPositionCenter == true) {
                        if (demoRepository.isDemoAccount()) {
                            val centerPosition = demoRepository.locationDataSource.getLastLocation()
                            defaultMap.positionCenter = if (centerPosition == null) null else GpsPosition(centerPosition.latitude,
                                centerPosition.longitude)
                        } else {
                            defaultMap.positionCenter = orderInfo.route[0].address.position
                        }
                    }
                    // Clickability defaults to true when the state's customizing does not set it.
                    val customizing = MapCustomizing(defaultMap.isEnabledClickable ?: true, //normal value true
                        defaultMap.copyrightOverlayPaddingBottom, defaultMap.positionFlagMarker, defaultMap.markersCircleAddress, defaultMap.positionCenter, defaultMap.yCentrePadding, null, null, null,
                        defaultMap.isUpdateLocationRadius, null, 0)
                    customizing.preferredFlag = true
                    // When circle markers are wanted, the route lines are loaded first. The
                    // argument order of RoutePathCallback picks the success or error branch, and
                    // both post this customizing and update the presenter.
                    if (defaultMap.addMarkersCircleAddress) {
                        // request the route lines before posting the customizing
                        presenterRef.execute(generalUseCases.getLines(presenterRef.orderId),
                            RoutePathCallback(customizing, presenterRef, orderState, orderInfo),
                            RoutePathCallback(presenterRef, customizing, orderState, orderInfo))
                    } else {
                        presenterRef.rxBusCommon.postEvent(customizing)
                        presenterRef.updateMapCustomization(orderState, orderInfo)
                    }
                }

                // Driver arrival time handling
                val orderStateView = presenterRef.getViewState()
                val goneString: String
                // The arrival text comes from driverArriveMinutes when known. Otherwise it comes
                // from the order time: only the time part when the date part equals the today
                // string, or date and time together. With neither it is empty.
                if (orderInfo.driverArriveMinutes != null) {
                    goneString = context.getString(R.string.tariff_submission_minutes, orderInfo.driverArriveMinutes)
                } else {
                    val time = orderInfo.time
                    if (time != null) {
                        if (context.getString(R.string.time_picker_today) == formatDateAndTime(context, time).first) {
                            goneString = formatDateAndTime(context, time).second
                        } else {
                            goneString = formatDateAndTime(context, time).first + " " + formatDateAndTime(context, time).second
                        }
                    } else {
                        goneString = ""
                    }
                }
                // View state update
                val shownState = if (orderState == OrderState.CREATE && goneString.isNotEmpty()) {
                    OrderState.PRE_ORDER
                } else {
                    orderState
                }
                orderStateView.showOrderState(shownState)
                orderStateView.showStateMessage(shownState, goneString)
                // A driver counts as assigned only in the set, wait and work states; this both
                // enables the button and allows the car details to be shown.
                val driverAssigned = orderState == OrderState.SET || orderState == OrderState.WAIT || orderState == OrderState.WORK
                presenterRef.getViewState().setButtonEnabled(driverAssigned)
                if (driverAssigned) {
                    // Assignee location handling
                    val assigneeOnOrder = orderInfo.assignee
                    if (assigneeOnOrder != null) {
                        val assigneeLocation = assigneeOnOrder.location
                        if (assigneeLocation != null) {
                            val addressFrom = orderInfo.route[0].address.position
                            if (addressFrom != null) {
                                // When the use case has no order id (0), the order status is
                                // fetched first and the distance is drawn on success, while a
                                // failure goes to mode 5 and the fail screen.
                                if (orderProcessingUseCase.getOrderId() == 0L) {
                                    presenterRef.execute(orderProcessingUseCase.getOrderStatus(presenterRef.orderId),
                                        { presenterRef.showDistance(assigneeLocation, addressFrom, orderState) },
                                        OrderProcessingCallback(presenterRef, 5))
                                } else {
                                    presenterRef.showDistance(assigneeLocation, addressFrom, orderState)
                                }
                            }
                        }
                        // Locale.ROOT keeps upper-casing of the registration number independent of
                        // the device language.
                        val carNumber = assigneeOnOrder.car.regNum.formatRegNum().uppercase(Locale.ROOT)
                        presenterRef.getViewState().showStatus(carNumber)
                        presenterRef.getViewState().showDestinationAddress(assigneeOnOrder.car.color)
                        val alias = assigneeOnOrder.car.alias
                        // The car alias is preferred; without it the text is brand and model
                        // joined by a space.
                        val carComment = alias ?: assigneeOnOrder.car.brand + " " + assigneeOnOrder.car.model
                        presenterRef.getViewState().showCarAlias(carComment)
                    }
                }
            }
        }

        val toFlag = com.google.android.gms.cloudmessaging.p_2(2)
        // The order is polled again every ten seconds while the screen shows it.
        toFlag.b = 10
        toFlag.d = { presenterRef.refreshOrder() }
        toFlag.a()
        // Order state to state assign
        presenterRef.orderState = orderState

        if (orderInfo.costChangeAllowed) {
            // A missing cost-change step is stored as zero.
            presenterRef.fixedPrice = orderInfo.costChangeStep ?: BigDecimal.ZERO
            presenterRef.getViewState().showRoute()
            val startedPollInner = com.google.android.gms.cloudmessaging.p_2(4)
            startedPollInner.d = { presenterRef.getViewState().showCarIcons() }
            startedPollInner.a()
        } else {
            presenterRef.getViewState().hideDriverInfo()
        }

    }

    private fun handleOrderStateError(data: Any) {
        // Both modes 5 and 6 end up here: the error is logged and the fail screen is opened for
        // this order, flagged as a connection error when the Throwable is a network error.
        val throwable = data as Throwable
        Logger.error(throwable)
        val failScreenData = FailScreenData("orderProcessingFragment", presenterRef.orderId,
            isConnectionError = throwable.isNetworkError())
        presenterRef.router.i(FailScreen(failScreenData))
    }

    private fun handleOrderHasBeenRefreshed(data: Any) {
        val event = data as OrderUpdateEvent
        // A refresh happens only while the view is shown, for an event naming this order, and when
        // no refresh is already running, so repeated events do not stack refreshes.
        if (presenterRef.viewShown) {
            val orderId = presenterRef.orderId
            val eventOrderId = event.orderId
            if (eventOrderId != null && eventOrderId == orderId && !presenterRef.isRefreshing) {
                presenterRef.refreshOrder()
            }
        }
    }

    private fun handleOrderHasBeenClosed(data: Any) {
        val event = data as CloseOrderEvent
        val orderId = presenterRef.orderId
        val eventOrderId = event.orderId
        // Close events for other orders, or without an order id, are ignored.
        if (eventOrderId != null && orderId == eventOrderId) {
            presenterRef.closeOrder()
        }
    }

    private fun handleOrderHasBeenUpdated(data: Any) {
        // The list is searched for the presenter's order id; a match offers the retry dialog.
        if ((data as List<*>).contains(presenterRef.orderId)) {
            presenterRef.getViewState().showRetryDialog()
        }
    }

}
