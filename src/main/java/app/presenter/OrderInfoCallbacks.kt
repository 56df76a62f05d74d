package app.presenter

import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.main.orderProlongation.OrderProlongationPresenter
import logging.Logger

/**
 * Outcomes on the order prolongation screen, chosen by kind: 1 the default prolongation was set
 * when leaving, 3 the order was loaded again, 5 an order event arrived; 2 and 4 are failures,
 * which are logged.
 */
class OrderInfoCallbacks(private val presenter: OrderProlongationPresenter, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds 2, 4 and any other unlisted number take the else branch, so p1 must then be a
        // Throwable.
        when (kind) {
            1 -> presenter.openOrderProcessing()
            3 -> {
                // For kind 3, p1 must be the loaded OrderInfo. It is stored before the
                // prolongation check.
                val orderInfo = p1 as OrderInfo
                presenter.orderInfo = orderInfo
                // Once the order no longer waits for a prolongation it is followed again.
                if (!orderInfo.needsProlongation) presenter.openOrderProcessing()
            }
            5 -> presenter.loadOrderInfo(presenter.routeId)
            else -> Logger.error(p1 as Throwable)
        }
    }
}
