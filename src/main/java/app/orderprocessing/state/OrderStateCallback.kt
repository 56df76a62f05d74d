package app.orderprocessing.state

import com.gartebex.ui.main.history.historyDetails.HistoryDetailsPresenter

/**
 * A request's outcome on the history details screen, chosen by kind: 7 the order was deleted
 * from history, so the screen goes back to the list.
 */
class OrderStateCallback(private val presenter: HistoryDetailsPresenter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kinds other than 7 do nothing.
        when (kind) {
            7 -> {
                // The list drops the row of the order recorded here when it shows again.
                presenter.historyUseCase.deleteOrder(presenter.shortOrder?.id)
                presenter.router.c()
            }
        }
    }
}
