/*
 * This presenter runs the trip completion screen. On first attach it loads the order's route and
 * cost and its finished totals into the view. It also starts a 300 ms debounce that stores rating
 * changes and resets the order state. send either goes on to the rating screen or calls finish.
 * finish clears the stored status, posts OrderCompletedEvent and restarts the navigation chain.
 * The fragment must set routeId and navigationType before onFirstViewAttach runs.
 */
package com.gartebex.ui.main.orderCompletion

import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.RatingScreen
import app.ui.animation.getCentsString
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.OrderInfoFinished
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import logging.Logger
import events.EventBus
import events.OrderCompletedEvent
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import app.order.GeneralUseCases
import app.order.ServiceImpl
import ru.terrakok.cicerone.Router as b

@InjectViewState
class OrderCompletionPresenter(
        private val router: b,
        private val orderProcessingUseCase: OrderProcessingUseCase,
        private val orderUseCase: OrderUseCase,
        private val userProfileUseCase: ServiceImpl,
        private val settingsStorage: GeneralUseCases,
        private val rxBusCommon: EventBus,
) : BasePresenter<OrderCompletionView>() {

    /**
     * The route id stays 0 until the fragment sets it from its arguments.
     */
    var routeId: Long = 0

    private fun changedRating(rating: Float) {
        // The driver's rating is kept where getDriverRating reads it.
        orderProcessingUseCase.setOrderStatus(rating.toInt())
    }

    /**
     * Changes arriving at 0, 100 and 200 ms collapse into one store of the last value, made 300 ms
     * after it.
     */
    fun setRate(rating: Float) {
        debounceSubject.onNext(rating)
    }

    override fun attachView(view: OrderCompletionView?) {
        super.attachView(view)
        // The stored driver rating is put back into the bar on every attach, whenever one exists.
        val driverRating = orderProcessingUseCase.getDriverRating()
        driverRating?.apply {
            viewState.setRating2(toInt())
        }
    }

    private val debounceSubject = PublishSubject.create<Float>()

    internal fun finish() {
        // сбрасываем статус заказа на пустой
        orderProcessingUseCase.setOrderStatus(0)

        rxBusCommon.postEvent(OrderCompletedEvent())

        // Each type starts afresh (router.h) at the departure map or one-screen creation depending
        // on the one-screen flag: the order's screens sit above the orders list, so going back to the
        // screen (router.a) would stop at that list.
        when (navigationType) {
            "regularNavigation" -> {
                when (settingsStorage.isOneScreenOrderCreation()) {
                    false -> {
                        router.h(DepartureMapScreen())
                    }
                    true -> {
                        router.h(OneScreenOrderCreation())
                    }
                }
            }
            else -> when (settingsStorage.isOneScreenOrderCreation()) {
                false -> {
                    router.h(DepartureMapScreen())
                }
                true -> {
                    router.h(OneScreenOrderCreation())
                }
            }
        }
    }

    /**
     * The navigation type is passed on unchanged to RatingScreen.
     */
    var navigationType: String = "regularNavigation"

    /**
     * "Send": with stars given the rating screen takes them on (suggestions, comment, feedback);
     * without any nothing is sent and the trip's end is left as finish leaves it.
     */
    fun send(rating: Float) {
        // A value of 0 or 0.5 is below 1 and finishes the screen. A value of 3.5 is stored as 3
        // through toInt before navigating.
        if (rating < 1) return finish()
        changedRating(rating)
        router.navigateTo(RatingScreen(routeId, navigationType))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeSingle(
            orderProcessingUseCase.getOrderInfo(routeId) as Single<OrderInfo>,
            { result-> viewState.showOrderInfo(result) },
            { (viewState as OrderCompletionView).apply {
            }}
        )
        subscribeSingle(
                orderProcessingUseCase.getOrderInfoFinished(routeId) as Single<OrderInfoFinished>,
                { result->
                    viewState.setCurrencySign(userProfileUseCase.getCurrencySign())
                    // toBigInteger drops the fraction, so 12.50 gives "12". The cents text comes
                    // separately from getCentsString.
                    viewState.setIntPartOfPrice(result.toPay.toBigInteger().toString())
                    viewState.setFractionalPartOfPrice(result.toPay.getCentsString())
                    // The receipt link is offered only when the finished order has a QR code URL.
                    result.receiptQRCodeURL?.let { viewState.setReceiptUrl(it) }
                },
                {
                }
        )
        // Ratings are debounced by 300 ms and stored on the main thread. The subscription is added
        // to compositeDisposable so that it ends with the presenter.
        debounceSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::changedRating, { Logger.error(it) }).apply { compositeDisposable.add(this) }
        orderUseCase.resetOrderState()
    }
}
