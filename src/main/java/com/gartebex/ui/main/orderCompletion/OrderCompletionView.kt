/*
 * These are the commands the completion presenter sends to its screen. Under
 * AddToEndSingleStrategy, the view state keeps only the latest call of each method and replays it
 * when a view attaches.
 */
package com.gartebex.ui.main.orderCompletion

import com.gartebex.models.ui.OrderInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderCompletionView : MvpView {
    fun showOrderInfo(orderInfo: OrderInfo)
    fun setIntPartOfPrice(intPartOfPrice:String)
    fun setFractionalPartOfPrice(fractionalPartOfPrice:String)
    fun setRating2(rating: Int)
    fun setCurrencySign(currencySign: String)
    fun setReceiptUrl(url: String)
}
