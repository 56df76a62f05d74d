/*
 * Declares the commands the order processing screen accepts from its presenter, on top of the
 * shared map view commands. With the add-to-end-single strategy on the interface, Moxy keeps only
 * the latest call of each command and replays those to a view that attaches again.
 */
package com.gartebex.ui.main.orderProcessing

import com.gartebex.models.ui.Cost
import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.common.map.MapView
import app.constants2.OrderState
import java.math.BigDecimal
import java.util.Locale
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderProcessingView : MapView, MvpView {
    fun showCarNumber(number: String)
    fun showOrderState(state: OrderState)
    fun hideDriverInfo()
    fun showCancelButton()
    fun hideCancelButton()
    fun showDestinationAddress(address: String)
    fun initMap()
    fun showTitle(title: String)
    /**
     * The order presenter calls this when the unread message count is above zero.
     */
    fun showRetryDialog()
    fun hideRoute()
    fun showRoute()
    /**
     * The order presenter passes a string resource id here once a driver or dispatcher call
     * request succeeds.
     */
    fun showCarsCount(count: Int)
    fun showCarIcons()
    fun animateMarker(bearing: Float, duration: Int)
    fun showWaitTime(time: Int)
    /**
     * The order presenter passes the dispatcher's phone number here.
     */
    fun showPrice(price: String)
    fun setButtonEnabled(enabled: Boolean)
    fun showEta(eta: Int)
    /**
     * Receives the distance message while the driver waits, or an empty string in other states.
     */
    fun showDistance(timeLeft: String)
    fun showStatus(status: String)
    fun showOrderPanel()
    fun hidePanel()
    fun hideDispatcherCall()
    fun showDispatcherCall()
    fun showLoading()
    fun showOrderInfo(orderInfo: OrderInfo)
    fun showCost(cost: Cost, formattedPrice: BigDecimal, currencySign: String)
    fun showComment(comment: String?)
    fun showError(message: String)
    fun showStateMessage(state: OrderState, message: String)
    fun showPhone(phoneNumber: String?)
    fun setLocale(locale: Locale)
    /**
     * Called by the order presenter when a call request fails or no dispatcher number is set.
     */
    fun finishOrder()

    fun showDriverName(name: String)

    fun showDriverAvatar(photoUrl: String)

    fun showCarInfo()

    fun updateOrderState(state: OrderState, showReturnRouteButton: Boolean)

    fun showPaymentMethod(method: String)

    fun hidePaymentMethod()

    fun showFixedPrice(fixedPrice: BigDecimal, currency: String)

    fun showCarAlias(alias: String)

    fun showShortInfoCar(valueDopInfoCar: String)

    fun showPickupAddress(valueSummRub: String)

    fun hideChatBadge()

    fun hideOrderPanel()

    fun hideProgress()
}
