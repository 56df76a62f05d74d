package app.ui.callbacks

import com.gartebex.ui.customView.MapPinView
import com.gartebex.ui.main.orderProcessing.OrderProcessingPresenter
import io.reactivex.rxjava3.core.Completable
import java.math.BigDecimal

// The members the deferred tasks reach under other names.

/** A pin state to show. */
typealias PinEvent = Address2

/** The pin's states as they come: each is shown, a delayed one after its wait. */
val MapPinView.completions: PinStates
    get() = PinStates(this)

/**
 * Reading completions makes a new PinStates each time. It holds nothing but the pin.
 */
class PinStates(private val pin: MapPinView) {
    fun onNext(state: Address2) = pin.setPinState(state)
}

fun OrderProcessingPresenter.launch(completable: Completable, onComplete: () -> Any?, onError: (Throwable) -> Any?) =
    subscribeCompletable(completable, onComplete, onError)

/** Prolonging the order's search is offering a higher price. */
fun com.gartebex.domain.usecases.OrderProcessingUseCase.prolongOrder(orderId: Long, price: BigDecimal) =
    updatePrice(orderId, price)
