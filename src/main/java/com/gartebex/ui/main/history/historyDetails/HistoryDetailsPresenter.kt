/*
 * Drives the history details screen for one past order. When a view attaches and shortOrder is
 * set, the presenter loads the finished order by id; on first attach it invokes one callback
 * directly. Results go to HistoryDetailsPresenterCallback instances built with numeric codes.
 * proceedToOrder turns the stored finished order into a new order draft on OrderUseCase, then
 * navigates or loads the current order. subscribe and subscribeAction forward to BasePresenter's
 * subscription helpers.
 */
package com.gartebex.ui.main.history.historyDetails

import location.IncludedBinding
import app.mvp.command.HistoryDetailsPresenterCallback
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import com.gartebex.domain.usecases.HistoryUseCase
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.ui.OrderInfoFinished
import com.gartebex.models.ui.Service
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.OrderCreationScreen

import app.order.GeneralUseCases
import app.order.ServiceImpl
import app.ui.animation.isNetworkError

import events.EventBus

import logging.Logger

import moxy.InjectViewState

import ru.terrakok.cicerone.Router

@InjectViewState
class HistoryDetailsPresenter(
    val router: Router,
    val rxBusCommon: EventBus,
    val userSession: ServiceImpl,
    val orderUseCase: OrderUseCase,
    val historyUseCase: HistoryUseCase,
    val schedulers: IncludedBinding,
    val orderProcessingUseCase: OrderProcessingUseCase,
    val featureToggles: GeneralUseCases,
    val remoteConfig: GeneralUseCases
) : BasePresenter<HistoryDetailsView>() {

    /**
     * Must be set before attachView for the finished-order load to run; while it is null,
     * attaching loads nothing.
     */
    var shortOrder: ShortOrderInfo? = null
    /**
     * When null, proceedToOrder skips all route steps, and showError passes null as the previous
     * screen.
     */
    var finishedOrder: OrderInfoFinished? = null

    var routeReversed: Boolean = false

    override fun attachView(view: HistoryDetailsView?) {
        super.attachView(view)

        shortOrder?.let {
            // Runs on every attach, not only the first, so the order is requested again after each
            // reattach; a null Single from the use case throws here.
            subscribe(orderProcessingUseCase.getOrderInfoFinished(it.id)!!,
                HistoryDetailsPresenterCallback(this, 6),
                HistoryDetailsPresenterCallback(this, 7))
        }
    }

    fun showError(e: Throwable) {
        Logger.error(e)
        // The fail screen gets the finished order to return to and a flag telling network errors
        // from other failures.
        router.i(FailScreen(FailScreenData("historyItemDetailsFragment", previousScreenParcelable = finishedOrder, isConnectionError = e.isNetworkError())))
    }

    fun proceedToOrder(service: Service, reverse: Boolean) {
        // A stub service only shows its message, if it has one, and leaves the order draft
        // untouched.
        if (service.kind == "stub") {
            service.message?.let(viewState::showErrorMessage)
            return
        }

        finishedOrder?.route?.let { routeList ->

            if (reverse) {
                // Reverses the stored list itself, so finishedOrder.route stays reversed for later
                // calls and a second reversed call flips it back.
                routeList.reverse()
            }

            // Read after the reversal, so the pickup is the first stop in the chosen direction:
            // route [A, B, C] with reverse gives pickup C.
            val start = finishedOrder?.route?.firstOrNull()
            start?.let {
                orderUseCase.setPickup(it)
            }

            orderUseCase.clearDetails()

            var startAlready = false

            // the pickup address was already set above, so its first occurrence is skipped
            routeList.forEach {
                // Only the first entry equal to the pickup is skipped; for [A, B, A] the pickup is
                // A and the client addresses are B, then A.
                if (!startAlready && it == start) {
                    startAlready = true
                    //это улица с которой заказывали
                } else {
                    orderUseCase.setClientAddress(it)
                }
            }

        }

        orderUseCase.clearTariff()

        // Checked after the route's addresses were set above, so a route with only a pickup counts
        // as having no client addresses.
        val noClientAddresses = orderUseCase.getAddresses().isEmpty()

        // With the one-screen order creation, the current order is loaded before navigating
        // instead of opening order creation directly.
        if (remoteConfig.isOneScreenOrderCreation())
            // Both branches send a non-advanced interface with no client addresses to the address
            // destination screen first.
            if (!userSession.isAdvancedInterface() && noClientAddresses) {
                router.e(AddressDestinationScreen(GeocodingScreenData("historyItemDetailsFragment", "historyItemDetailsFragment")))
            } else {
                subscribe(
                    orderProcessingUseCase.getCurrentOrder()!!,
                    HistoryDetailsPresenterCallback(this, 9),
                    HistoryDetailsPresenterCallback(this, 5)
                )
            }
        else
            if (!userSession.isAdvancedInterface() && noClientAddresses) {
                router.e(AddressDestinationScreen(GeocodingScreenData("historyItemDetailsFragment", "historyItemDetailsFragment")))
            } else {
                router.e(OrderCreationScreen("historyItemDetailsFragment"))
            }

    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Subscribed only once per presenter lifetime, unlike the order load in attachView.
        // The route's lines for the map are loaded once.
        HistoryDetailsPresenterCallback(this, 8)(null)
    }

    /** Runs a request of any result type; results come on the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun subscribe(single: Single<*>, onSuccess: (Any?) -> Any?, onError: (Throwable) -> Any?) {
        // The cast only satisfies the compiler; generic types are erased, so nothing is checked at
        // runtime.
        subscribeSingle(single as Single<Any>, onSuccess, onError)
    }

    fun subscribeAction(completable: Completable, onComplete: () -> Any?, onError: (Throwable) -> Any?) {
        subscribeCompletable(completable, onComplete, onError)
    }
}
