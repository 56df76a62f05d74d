/*
 * Type 0 logs the Throwable and passes a FailScreen carrying orderComment to router.i, but only
 * when orderComment is set. Type 1 reloads order info from the event's createdAt, and other types
 * only log.
 */
package renriZo

import com.gartebex.ui.main.orderOptions.renriZo.RenriZoPresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import events.OrderEvent
import app.ui.animation.isNetworkError
import logging.Logger

class RenriZoErrorCallback(val presenter: RenriZoPresenter, val type: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (type) {
      0 -> {
        val throwable = p1 as Throwable
        Logger.error(throwable)

        presenter.orderComment?.let {
          presenter.router.i(FailScreen(FailScreenData("renriZoFragment", isInternetProblem = throwable.isNetworkError(), applicationData = it)))
        }
      }

      1 -> {
        val it = p1 as OrderEvent
        // A null createdAt returns Unit early and skips the reload.
        presenter.loadOrderInfo(it.createdAt?.toLong() ?: return Unit)
      }

      else -> {
        val throwable = p1 as Throwable
        Logger.error(throwable)
      }
    }

    return Unit
  }
}
