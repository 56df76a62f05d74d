/*
 * Drives the option-editing screen. On first attach it sends the options and the currency sign to
 * the view, starts a p_2 job carrying an EditOrderOptionsCallback for the order id, and subscribes
 * to OrderEvent so that each event reloads the order info. Every attach also reloads while
 * DebugFlags.current is null, and isLoadingOrderInfo keeps at most one request running.
 */
package com.gartebex.ui.main.orderOptions.editOrderOptions

import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.models.ui.OptionsWithOrderId
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.OrderProcessingScreen
import debug.DebugFlags
import events.EventBus
import events.OrderEvent
import moxy.InjectViewState
import app.orderoptions.mvp.EditOrderOptionsCallback
import com.gartebex.domain.usecases.ServiceUseCase as OrderOptionsProvider
import ru.terrakok.cicerone.Router

@InjectViewState
class EditOrderOptionsPresenter(
    val router: Router,
    val rxBusCommon: EventBus,
    val orderProcessingUseCase: OrderProcessingUseCase,
    val optionsProvider: OrderOptionsProvider,
) : BasePresenter<EditOrderOptionsView>() {

    /**
     * This must be set before the view first attaches. While it is null, attachView and
     * onFirstViewAttach do nothing beyond their base calls.
     */
    var orderOptions: OptionsWithOrderId? = null
    var isLoadingOrderInfo = false

    override fun attachView(view: EditOrderOptionsView?) {
        super.attachView(view)
        if (DebugFlags.current == null) {
            orderOptions?.let {
                loadOrderInfo(it.orderId)
            }
        }
    }

    override fun detachView(view: EditOrderOptionsView?) {
        super.detachView(view)
        p_2(2).c()
    }

    fun navigateToOrderProcessing() {
        // orderId is null here when orderOptions was never set.
        router.i(OrderProcessingScreen(orderOptions?.orderId))
    }

    fun loadOrderInfo(orderId: Long) {
        // A call made while a request is pending is dropped, not queued. Both callbacks clear the
        // flag, so it stays set only if neither callback runs.
        if (isLoadingOrderInfo) return
        isLoadingOrderInfo = true

        subscribeSingle(
            orderProcessingUseCase.getOrderInfo(orderId),
            {
                isLoadingOrderInfo = false
            },
            {
                isLoadingOrderInfo = false
            },
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderOptions?.options?.let {
            viewState.showOptions(optionsProvider.getCurrencySign(), it)
        }
        val orderWithOptions = orderOptions ?: return
        val orderId = orderWithOptions.orderId
        val job = p_2(2)
        job.d = EditOrderOptionsCallback(this, orderId, 0)
        job.a()
        // The handler uses the order id captured at first attach, not any later value of
        // orderOptions.
        subscribeToEvent(rxBusCommon, OrderEvent::class.java) { loadOrderInfo(orderWithOptions.orderId) }
    }
}
