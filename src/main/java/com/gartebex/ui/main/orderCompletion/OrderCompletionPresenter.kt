package com.gartebex.ui.main.orderCompletion

import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import completion.ErrorConsumer
import events.EventBus
import events.OrderCompletedEvent
import io.reactivex.rxjava3.subjects.d
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import app.order.GeneralUseCases
import app.order.ServiceImpl
import ru.terrakok.cicerone.Router as b
import schedulers.UiSchedulers

@InjectViewState
class OrderCompletionPresenter(
        private val router: b,
        private val orderProcessingUseCase: OrderProcessingUseCase,
        private val orderUseCase: OrderUseCase,
        private val userProfileUseCase: ServiceImpl,
        private val settingsStorage: GeneralUseCases,
        private val rxBusCommon: EventBus,
) : BasePresenter<OrderCompletionView>() {

    var routeId: Long = 0

    /**
     * Fractional ratings are truncated, so 4.9 stars is stored as 4.
     */
    private fun changedRating(rating: Float) {
        orderUseCase.setRating(rating.toInt())
    }

    /**
     * Rating changes are pushed through a 300 ms debounce, so only the last value of a fast drag
     * is saved.
     */
    fun setRate(rating: Float) {
        debounceSubject.onNext(rating)
    }

    override fun attachView(view: OrderCompletionView?) {
        super.attachView(view)
        val driverRating = orderProcessingUseCase.getDriverRating()
        driverRating?.apply {
            viewState.setRating2(toInt())
        }
    }

    private val debounceSubject = d<Float>()

    /**
     * Clears the order status, announces completion, then navigates; the event is posted before
     * the screen changes.
     */
    internal fun finish() {
        // сбрасываем статус заказа на пустой
        orderProcessingUseCase.setOrderStatus(0)

        rxBusCommon.postEvent(OrderCompletedEvent())

        // Regular navigation uses router.a and any other type uses router.h, each aimed at the
        // departure map or one-screen creation depending on night mode.
        when (navigationType) {
            "regularNavigation" -> {
                when (settingsStorage.isNightModeEnabled()) {
                    false -> {
                        router.a(DepartureMapScreen())
                    }
                    true -> {
                        router.a(OneScreenOrderCreation())
                    }
                }
            }
            else -> when (settingsStorage.isNightModeEnabled()) {
                false -> {
                    router.h(DepartureMapScreen())
                }
                true -> {
                    router.h(OneScreenOrderCreation())
                }
            }
        }
    }

    var navigationType: String = "regularNavigation"

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Errors from either order info request are swallowed, leaving the screen without that
        // data.
        subscribeTo(
            producer = orderProcessingUseCase.getOrderInfo(routeId),
            action = { result-> viewState.showOrderInfo(result) },
            error = { (viewState as OrderCompletionView).apply {
            }}
        )
        subscribeTo(
                producer = orderProcessingUseCase.getOrderInfoFinished(routeId),
                action = { result->
                    viewState.setCurrencySign(result.currencySign)
                    viewState.setIntPartOfPrice(result.intPartOfPrice)
                    viewState.setFractionalPartOfPrice(result.fractionalPartOfPrice)
                    result.receiptURL?.let { viewState.setReceiptUrl(it) }
                },
                error = {
                }
        )
        // The debounce subscription lives in disposables, so it ends together with the presenter's
        // other subscriptions.
        debounceSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(UiSchedulers.main())
                .subscribe(this::changedRating, ErrorConsumer.instance).apply { disposables.add(this) }
        // Runs after both requests are subscribed, so the order state reset follows starting the
        // loads.
        orderUseCase.resetOrderState()
    }
}
