/*
 * Drives the comment-editing screen. On first attach with orderComment set, it shows the existing
 * comment, starts a p_2 job whose callback reloads the order info, and subscribes to OrderEvent so
 * any event sends the user back to order processing. Reloads also run on every attach while
 * DebugFlags.current is null. A successful load is passed to
 * orderProcessingUseCase.handleServerUpdate.
 */
package com.gartebex.ui.main.orderOptions.renriZo

import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.ui.CommentWithOrderId
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.OrderProcessingScreen
import debug.DebugFlags
import events.EventBus
import events.OrderEvent
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class RenriZoPresenter(
    val router: Router,
    val rxBusCommon: EventBus,
    val orderUseCase: OrderUseCase,
    val orderProcessingUseCase: OrderProcessingUseCase,
) : BasePresenter<RenriZoView>() {

    var orderComment: CommentWithOrderId? = null
    var isLoadingOrderInfo = false

    override fun attachView(view: RenriZoView?) {
        super.attachView(view)
        if (DebugFlags.current == null) {
            orderComment?.let {
                loadOrderInfo(it.orderId)
            }
        }
    }

    override fun detachView(view: RenriZoView?) {
        super.detachView(view)
        p_2(2).c()
    }

    fun navigateToOrderProcessing() {
        // The keyboard is hidden even when orderComment is null, but routing happens only when it
        // is set.
        viewState.hideKeyboard()
        orderComment?.let {
            val screen = OrderProcessingScreen(it.orderId)
            router.i(screen)
        }
    }

    fun loadOrderInfo(orderId: Long) {
        if (isLoadingOrderInfo) return
        isLoadingOrderInfo = true

        subscribeSingle(
            orderProcessingUseCase.getOrderInfo(orderId),
            {
                // The flag is cleared before the result is cast to OrderInfo and handed on, so a
                // failure there does not block later loads. A second call made while a request is
                // pending returns at the guard above.
                isLoadingOrderInfo = false
                orderProcessingUseCase.handleServerUpdate(it as com.gartebex.models.ui.OrderInfo)
            },
            {
                isLoadingOrderInfo = false
            }
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderComment?.let {
            it.comment?.let {
                viewState.setCommentText(it)
            }
            val orderId = it.orderId
            val job = p_2(2)
            job.d = { loadOrderInfo(orderId) }
            job.a()
            subscribeToEvent(rxBusCommon, OrderEvent::class.java) { navigateToOrderProcessing() }
        }
    }
}
