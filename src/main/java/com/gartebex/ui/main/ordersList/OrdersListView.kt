/*
 * Under AddToEndSingleStrategy, Moxy keeps only the latest call of each command and replays it
 * when a view reattaches.
 */
package com.gartebex.ui.main.ordersList

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import orders.OrderSummary
import com.gartebex.models.ui.ShortOrderInfo

@StateStrategyType(AddToEndSingleStrategy::class)
interface OrdersListView: MvpView {
    fun showOrders(shortOrderInfoList: List<ShortOrderInfo>, parameterizedAction: OrderSummary)
    fun hideRefreshing()
}
