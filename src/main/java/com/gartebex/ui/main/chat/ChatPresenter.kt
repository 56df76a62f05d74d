/*
 * Holds the order id and chat path that ChatFragment sets before the first view attach. On that
 * attach it clears the pending order, requests the order info and ignores the result, then sends
 * the chat path to the view if one is set. Tracking stops when the presenter is destroyed.
 */
package com.gartebex.ui.main.chat

import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class ChatPresenter(
        val orderProcessingUseCase: OrderProcessingUseCase,
        val router: Router
): BasePresenter<ChatView>() {

    var orderId: Long? = null
    var chatPath: String? = null

    override fun onDestroy() {
        super.onDestroy()
        orderProcessingUseCase.stopTracking()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        orderProcessingUseCase.clearPendingOrder()
        // получение информации по заказу
        orderId?.let { orderId ->
            subscribeSingle(
                    orderProcessingUseCase.getOrderInfo(orderId),
                    {},
                    {}
            )
        }
        chatPath?.let {
            viewState.showChatPath(it)
        }
    }
}
