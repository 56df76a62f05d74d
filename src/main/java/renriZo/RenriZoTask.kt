package renriZo

import com.gartebex.ui.main.orderOptions.renriZo.RenriZoPresenter

/** Run by the presenter's timer: reloads the order's info. */
class RenriZoTask(val presenter: RenriZoPresenter, val orderId: Long, val type: Int) : () -> Any? {
    /**
     * Each run reloads the same order, the one given at construction.
     */
    override fun invoke(): Any? = presenter.loadOrderInfo(orderId)
}
