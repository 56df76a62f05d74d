/*
 * Runs one of two order actions for an OrderProlongationFragment, chosen by kind. Kind 0 treats
 * the argument as a number of minutes, calls observeOrderHistoryPage with it and routeId, and
 * opens order processing on success. Any other kind cancels the order and calls router.c() on
 * success. Both actions do nothing while the presenter's orderInfo is null and show an error toast
 * on failure.
 */
package app.presenter

import com.gartebex.client.by7204.R
import app.ui.animation.showToastRes
import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment

class ProlongationCallback(val fragment: OrderProlongationFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?): kotlin.Unit = when (kind) {
        0 -> {
            // ProlongationViewHolder.select passes the interval's Int type here; an argument of
            // any other type throws ClassCastException.
            val min = p1 as Int

            fragment.presenter.run {
                if (orderInfo != null)
                    subscribe(
                            orderProcessingUseCase.observeOrderHistoryPage(min, routeId),
                            {
                                // Once the server has the prolongation the order is followed again.
                                openOrderProcessing()
                            },
                            {
                                fragment.showToastRes(R.string.error_prolongation_time)
                            }
                    )
            }
        }
        else -> {
            fragment.presenter.run {
                if (orderInfo != null)
                    subscribeCompletable(
                            orderProcessingUseCase.cancelOrder(routeId),
                            { router.c() },
                            {
                                fragment.showToastRes(R.string.order_cancel_fail)
                            }
                    )
            }
        }
    }
}
