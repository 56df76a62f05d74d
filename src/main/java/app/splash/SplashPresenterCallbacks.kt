/*
 * Callbacks for the splash presenter's startup chain, chosen by the type code. As a Function,
 * apply takes a triple of startup results, stores the server time offset and the first-screen
 * flag, and returns a Single of orders, which is empty when the profile is not verified. As a
 * Consumer, type 2 takes that order list to set or clear the active order, set the navigation type
 * and drawer lock, and then either fetch the stored active order or route to the start screen.
 * Type 1 shows an error message, and other types reset location state and restart startup loading.
 */
package app.splash

import app.constants2.OrderState
import app.dispatch.MultiActionFunction0
import app.tariffs.ObjectCallback
import app.ui.animation.isNetworkError
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.FirstScreenInfo
import com.gartebex.models.ui.ServerTime
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.ui.main.splash.SplashPresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import logging.Logger

class SplashPresenterCallbacks(
        private val view: SplashPresenter,
        private val type: Int) : Function<Any, Any>, Consumer<Any> {

    override fun accept(item: Any) {
        when (type) {
            1 -> {
                val throwable = item as Throwable

                when {
                    // The message depends only on isNetworkError; the error is logged in both
                    // cases.
                    throwable.isNetworkError() -> view.viewState.showMessage(R.string.fail_screen_please_check_connection)
                    else -> view.viewState.showMessage(R.string.fail_screen_something_went_wrong)
                }

                Logger.error(throwable)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val orders = item as List<ShortOrderInfo>
                // a single order in the SET or WAIT state becomes the active one
                if (orders.size == 1 && (orders.first().state == OrderState.SET.stateId || orders.first().state == OrderState.WAIT.stateId)) {
                    view.orderProcessingUseCase.setActiveOrderId(orders.first().id)
                } else {
                    // Any other list, whether empty or holding several orders, clears the stored
                    // active order.
                    view.orderProcessingUseCase.clearOrder()
                }

                // hasActiveOrder is true for any non-empty list, even when several orders were
                // found and the active id was cleared above.
                view.hasActiveOrder = !orders.isEmpty()
                if (view.profileUseCase.isVerified()) {
                    // The token request runs only while notifications are off; its error handler
                    // (type 1) turns them off and logs the error.
                    if (!view.firebaseUseCase.isNotificationsEnabled()) {
                        view.subscribeCompletable(view.firebaseUseCase.getToken(), MultiActionFunction0(view, 11), SplashErrorHandler(view, 1))
                    }
                    view.viewState.lockDrawer()
                    // A verified user with orders who would land on the default screen is sent to
                    // the order list instead; any other explicit navigation type is kept.
                    if (view.hasActiveOrder && (view.navigationType == "openDefault" || view.navigationType == null)) {
                        view.navigationType = "openOrderList"
                    }
                } else {
                    if (view.profileUseCase.isProfileComplete()) {
                        view.viewState.lockDrawer()
                    }
                    // Unverified users always get the default navigation type, whatever was set
                    // before.
                    view.navigationType = "openDefault"
                }

                val activeOrderId = view.orderProcessingUseCase.getActiveOrderId()
                // The stored order is fetched only when no order id was passed in, a stored active
                // id exists (above -1) and the server returned no orders; a failed fetch goes to
                // error type 0, which routes to the start screen.
                if (view.orderId == 0L && activeOrderId > -1 && !view.hasActiveOrder) {
                    view.subscribeSingle(view.orderProcessingUseCase.getOrderInfo(activeOrderId),
                            ObjectCallback(view, 1, activeOrderId), SplashErrorHandler(view, 0))
                } else {
                    view.orderUseCase.resetOrderState()
                    view.routeToStartScreen()
                }
            }

            else -> {
                val throwable = item as Throwable
                // Location state and cache are both cleared before retrying, so the restarted load
                // begins without them.
                view.locationSource.resetState()
                view.locationSource.resetCache()
                view.loadStartupData()
            }
        }
    }

    override fun apply(item: Any): Any {
        // Only the first two elements of the triple are read: the first must be a ServerTime and
        // the second a FirstScreenInfo.
        val startupData = item as Triple<*, *, *>
        val serverTime = startupData.first as ServerTime
        val serverOffset = serverTime.correctTime
        val dataSource = view.serverDataSource.dataSource
        dataSource.storage.timeOffset = serverOffset
        serverTime.serverTimeZone
        val d1 = startupData.second as FirstScreenInfo
        // The stored flag is the inverse of the server's firstScreenShown value.
        val firstScreenShown = !d1.firstScreenShown
        view.preferences.dataSource.storage.firstScreenShown = firstScreenShown

        //if we logged and verified - load active order
        return if (view.profileUseCase.isVerified()) {
            // A failed order fetch falls back to no orders instead of failing the startup chain.
            view.orderProcessingUseCase.getCurrentOrder()!!.map(SplashRxFunctions.ORDERS_MAPPER).onErrorReturnItem(emptyList<Any>())
        } else {
            // Unverified users skip the order request, so type 2 receives an empty list.
            Single.just(emptyList<Any>())
        }
    }
}
