package orderoptions

import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsPresenter
import timber.log.Timber

/**
 * The failure of an order options update: the error is logged and the order is loaded again, so
 * the screen shows the options the server kept. kind tells the call sites apart.
 */
class OrderOptionsCallback(val presenter: EditOrderOptionsPresenter, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "order options update %d failed", kind)
        // With no options loaded there is no order to reload, so the failure is only logged.
        presenter.orderOptions?.let { presenter.loadOrderInfo(it.orderId) }
    }
}
