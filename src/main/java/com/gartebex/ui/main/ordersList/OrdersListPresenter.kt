/*
 * Loads the order list on every view attach and on pull-to-refresh. It converts the network models
 * to ShortOrderInfo and hands them to the view after a 150 ms delay.
 */
package com.gartebex.ui.main.ordersList

import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.models.network.ShortOrderInfoNetworkModel
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.OrderProcessingScreen
import moxy.InjectViewState
import app.order.GeneralUseCases
import orders.OrderSummary
import ru.terrakok.cicerone.Router
import java.util.concurrent.TimeUnit

@InjectViewState
class OrdersListPresenter(
    private val orderProcessingUseCase: OrderProcessingUseCase,
    val helper: GeneralUseCases?,
    val router: Router
) : BasePresenter<OrdersListView>() {

    /**
     * True while a load is in flight; both callbacks reset it, so an attach or refresh during a
     * load is dropped rather than queued.
     */
    private var ordersRequested: Boolean = false
    private val emptyList = listOf<ShortOrderInfo>()
    override fun attachView(view: OrdersListView?) {
        super.attachView(view)
        loadOrders()
    }

    fun loadOrders(){
        if(!ordersRequested){
            ordersRequested = true
            // The !! throws if getCurrentOrder returns null, and the casts throw if the result is
            // not a list of ShortOrderInfoNetworkModel.
            subscribeSingle(orderProcessingUseCase.getCurrentOrder()!!
                // The server's short orders become the list's ShortOrderInfo.
                .map { list -> (list as List<*>).map { (it as ShortOrderInfoNetworkModel).toUiModel() } }
                .delay(150, TimeUnit.MILLISECONDS), {
                ordersRequested = false
                viewState.hideRefreshing()
                @Suppress("UNCHECKED_CAST")
                viewState.showOrders(it as List<ShortOrderInfo>, OrderSummary{
                    // Here it is the argument the OrderSummary receives, not the list.
                    router.navigateTo(OrderProcessingScreen(it.id))
                })
            }, {
                ordersRequested = false
                viewState.hideRefreshing()
                // On failure the list is emptied and the items get an action that does nothing.
                viewState.showOrders(emptyList, OrderSummary{})
            })
        }
    }
}
