package app.order2

import app.ui.animation.isNetworkError
import app.ui.animation.showToastRes
import com.gartebex.client.by7204.R
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.OrdersListScreen
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/**
 * The result of the order created from the bonus payment sheet: type 0 the new order's id, which
 * opens the order over the orders list; type 1 the error, shown so that the rider can try again.
 */
class OrderResultConsumer(private val presenter: BonusesPresenter,
                          private val type: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // The next order may be created again once this one has its answer.
        presenter.initialized = false
        // Only type 0 is success. Every other type treats the value as a Throwable.
        when (type) {
            0 -> {
                // For type 0 the value must be a Long, or the cast throws.
                val orderId = value as Long
                // The order draft and its time state are reset before leaving, so the next order
                // starts fresh.
                presenter.orderUseCase.clearDetails()
                presenter.orderUseCase.resetOrderTimeState()
                // With no attached view, dismiss is skipped and navigation still runs.
                presenter.view?.dismiss()
                // Order matters: the orders list is set before the order's screen is added over
                // it.
                presenter.router.h(OrdersListScreen())
                presenter.router.e(OrderProcessingScreen(orderId))
            }
            else -> {
                val throwable = value as Throwable
                // Re-enables the button that OrderSubscribeConsumer turned off, so the rider can
                // try again.
                presenter.view?.run { binding.confirmButton.isEnabled = true }
                // Network errors get the check-connection text, and every other error gets the
                // generic one.
                presenter.view?.showToastRes(if (throwable.isNetworkError()) R.string.fail_screen_please_check_connection
                        else R.string.fail_screen_something_went_wrong)
                Logger.error(throwable)
            }
        }
    }
}
