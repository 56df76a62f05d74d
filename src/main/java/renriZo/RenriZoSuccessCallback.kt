/*
 * Type 0 tells the view the comment was saved and passes an OrderProcessingScreen for orderId to
 * router.i. Other types give a RenriZoTask to p_2, then clear isLoadingOrderInfo.
 */
package renriZo

import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoPresenter
import com.gartebex.ui.navigation.OrderProcessingScreen

class RenriZoSuccessCallback(val presenter: RenriZoPresenter, val orderId: Long, val type: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (type) {
      0 -> presenter.run {
        val screen = OrderProcessingScreen(orderId)
        viewState.onCommentSaved()
        router.i(screen)
      }

      else -> presenter.run {
        // hand the follow-up action for this order to p_2 and start it
        val task = p_2(2)
        task.d = RenriZoTask(this, orderId, 0)
        task.a()
        // The flag is cleared only after task.a() returns.
        isLoadingOrderInfo = false
      }
    }

    return Unit
  }
}
