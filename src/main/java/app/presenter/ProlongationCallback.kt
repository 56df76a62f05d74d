package app.presenter

import com.gartebex.client.by7204.R
import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment

/**
 * A kind of 0 prolongs the current order by the minutes passed in. Any other kind cancels the
 * order and, on success, navigates back.
 */
class ProlongationCallback(val fragment: OrderProlongationFragment, private val kind: Int) : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    override fun invoke(p1: Any?): kotlin.Unit = when (kind) {
        0 -> {
            // The argument must be an Int minute count. Any other value throws ClassCastException.
            val min = p1 as Int

            fragment.presenter.run {
                // Nothing is sent while the presenter holds no order.
                if (orderInfo != null)
                    subscribe(
                            orderProcessingUseCase.prolongOrder(min, routeId),
                            {
                                // A success response with an empty order id is still shown as a
                                // prolongation error.
                                if (it.orderInfo.orderId.isEmpty()) utilFragmentController.showError(R.string.error_prolongation_time)
                            },
                            {
                                utilFragmentController.showError(R.string.error_prolongation_time)
                            }
                    )
            }
        }
        else -> {
            fragment.presenter.run {
                if (orderInfo != null)
                    execute(
                            orderProcessingUseCase.cancelOrder(routeId),
                            { router.back() },
                            {
                                utilFragmentController.showError(R.string.order_cancel_fail)
                            }
                    )
            }
        }
    }
}
