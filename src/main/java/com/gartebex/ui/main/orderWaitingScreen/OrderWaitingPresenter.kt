/*
 * Drives the waiting screen. Once carInfo is set, the first attach shows the car details, and a
 * returned order info replaces this screen with the order processing screen. Requests come from a
 * callback handed to p_2, from attachView when DebugFlags.current is null, and from each
 * OrderEvent on the bus. All of them go through requestOrderInfo, which sends at most one.
 */
package com.gartebex.ui.main.orderWaitingScreen

import events.EventBus
import events.OrderEvent
import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.models.ui.WaitingCarInfo
import com.gartebex.ui.common.base.BasePresenter
import debug.DebugFlags
import com.gartebex.ui.navigation.OrderProcessingScreen
import logging.Logger
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class OrderWaitingPresenter(
    val router: Router,
    private val rxBusCommon: EventBus,
    private val orderProcessingUseCase: OrderProcessingUseCase
) : BasePresenter<OrderWaitingView>() {

    var carInfo: WaitingCarInfo? = null
    /**
     * Set on the first request and never cleared in this class, so later calls to requestOrderInfo
     * return without a request.
     */
    private var orderInfoRequested: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Both steps need carInfo, which the fragment sets in onCreate; if it is still null here,
        // nothing is shown and no callback is set up.
        carInfo?.let { info ->
            viewState.showCarInfo(info)
            p_2(2).apply {
                d = {
                    requestOrderInfo(info.orderId)
                }
            }.a()
        }
        subscribeToEvent(
            rxBusCommon,
            OrderEvent::class.java
        ) {
            carInfo?.let { info -> requestOrderInfo(info.orderId) }
        }
    }

    override fun attachView(view: OrderWaitingView?) {
        super.attachView(view)
        if (DebugFlags.current == null) carInfo?.let { requestOrderInfo(it.orderId) }
    }

    override fun detachView(view: OrderWaitingView?) {
        super.detachView(view)
        p_2(2).c()
    }

    fun requestOrderInfo(orderId: Long) {
        if (!orderInfoRequested && carInfo != null) {
            orderInfoRequested = true
            // The error callback is empty, so a failed lookup leaves the user on this screen with
            // the flag still set.
            subscribeSingle(
                orderProcessingUseCase.getOrderInfo(orderId),
                { orderFullInfo ->
                    orderFullInfo?.let {
                        // Takes the waiting screen's place, so going back does not return to it
                        // and the screens below stay; a null result keeps the user here.
                        router.replaceScreen(
                            OrderProcessingScreen(
                                orderId
                            )
                        )
                    }
                }, {
                }
            )
        }
    }

    /** "I'm coming out": the server is told, then the order is followed on its screen again. */
    fun comeOut() {
        carInfo?.let { info ->
            subscribeSingle(orderProcessingUseCase.observeOrder(info.orderId),
                { router.replaceScreen(OrderProcessingScreen(info.orderId)) }, { Logger.error(it) })
        }
    }
}
