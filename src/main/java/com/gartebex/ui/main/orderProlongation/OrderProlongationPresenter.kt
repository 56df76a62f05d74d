/*
 * Holds the order-prolongation screen's state and starts its requests. The fragment sets orderInfo
 * and routeId before the view attaches. On the first attach, the presenter pushes the route
 * addresses to the view and subscribes to OrderEvent on the event bus. On each attach without a
 * debug flag, it requests order info once. Results of every request go to OrderInfoCallbacks
 * objects through the untyped subscribe helper.
 */
package com.gartebex.ui.main.orderProlongation

import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.OrderProcessingScreen
import debug.DebugFlags
import events.EventBus
import events.OrderEvent
import moxy.InjectViewState
import app.presenter.OrderInfoCallbacks
import app.presenter.ProlongationCallback2
import ru.terrakok.cicerone.Router
import io.reactivex.rxjava3.core.Single

/**
 * [OrderProlongationFragment]
 */
@InjectViewState
class OrderProlongationPresenter constructor(

    val router: Router,
    val rxBusCommon: EventBus,
    val orderProcessingUseCase: OrderProcessingUseCase

) : BasePresenter<OrderProlongationView>() {

    /**
     * This is a plain JVM field that stays 0 until the fragment copies the route id from its
     * arguments.
     */
    @JvmField var routeId: Long = 0
    var orderInfo: OrderInfo? = null

    /**
     * The flag is set on the first request and never cleared here, so each presenter instance
     * fetches order info at most once.
     */
    private var orderRequested: Boolean = false

    override fun attachView(view: OrderProlongationView?) {
        super.attachView(view)
        // Loading is skipped whenever DebugFlags.current is set or no order was passed in.
        if (DebugFlags.current == null && orderInfo != null) {
            loadOrderInfo(routeId)
        }
    }

    override fun detachView(view: OrderProlongationView?) {
        super.detachView(view)
        p_2(2).c()
    }

    fun openOrderProcessing() {
        orderInfo?.let {
            // Navigation uses routeId, and it happens only when orderInfo is set.
            val screen = OrderProcessingScreen(routeId)
            router.a(screen)
        }
    }

    /**
     * Callers pass routeId. Both early returns together ensure one request, and only for a known
     * order.
     */
    fun loadOrderInfo(orderId: Long) {
        if (orderRequested) return
        if (orderInfo == null) return
        orderRequested = true
        subscribe(
            orderProcessingUseCase.getOrderInfo(orderId),
            OrderInfoCallbacks(this, 3),
            OrderInfoCallbacks(this, 4)
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderInfo?.let {
            // This guard matters because the fragment's showRoute calls first() on the list.
            if (it.route.size > 0)
                viewState.showRoute(ArrayList(it.route.map { it.address }))
            p_2(2).apply {
                d = ProlongationCallback2(this@OrderProlongationPresenter, 1)
            }.a()
        }

        // This subscription is registered even when orderInfo is null.
        subscribeToEvent(
            rxBusCommon,
            OrderEvent::class.java,
            OrderInfoCallbacks(this, 5)
        )
    }

    /** Runs a request of any result type; results come on the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun subscribe(single: Single<*>, onSuccess: (Any?) -> Any?, onError: (Throwable) -> Any?) {
        // The unchecked cast lets a Single of any element type reach subscribeSingle. The
        // callbacks then receive the value as Any?.
        subscribeSingle(single as Single<Any>, onSuccess, onError)
    }
}
