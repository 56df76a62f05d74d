/*
 * Defines the calls the history details presenter makes on its screen. Under the class-level
 * strategy, the Moxy view state keeps the latest call of each command and replays it to a
 * reattached view.
 */
package com.gartebex.ui.main.history.historyDetails

import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.OrderInfoFinished
import com.gartebex.models.ui.ResultCheckItem

import events.MapCustomizing

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface HistoryDetailsView : MvpView {

    fun showOrderDetails(routeList: ArrayList<ResultCheckItem>, orderInfoFinished: OrderInfoFinished)

    fun showRoute(routeList: ArrayList<ClientAddress>)

    fun showTitle(title: String)

    fun showMessage(message: String)

    fun showErrorMessage(message: String)

    fun showEmptyState()

    fun hideContent()

    fun hideLoading()

    fun showPhone(phone: String)

    fun showPaymentMethod(mapCustomizing: MapCustomizing)

    fun showPayInfo(
        payInfo: TypePaymentMethod.PayInfo,
        costText: String?,
        infoText: String?,
        methodText: String
    )

    // The view state's names for these calls (its commands carry them as tags).
    fun showMapWidget() = hideLoading()

    /**
     * These default bodies forward to another method, so implementations need not override them;
     * overriding one changes only that name's behaviour.
     */
    fun hideMapWidget() = showEmptyState()

    fun initMapWidget() = hideContent()

    fun showDateAndTime(dateAndTime: String) = showTitle(dateAndTime)

    fun showToastMessage(message: String) = showErrorMessage(message)
}
