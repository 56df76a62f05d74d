/*
 * Type 0 hides the keyboard, and type 1 stores the typed comment and shows or hides the close icon
 * depending on whether it is empty. Other types send the stored comment text for orderComment's
 * order, subscribing with RenriZoSuccessCallback and RenriZoErrorCallback, both of type 0.
 */
package renriZo

import com.gartebex.models.network.ParamsCommentsNetworkModel
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoFragment

class RenriZoListener(val fragment: RenriZoFragment, val type: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (type) {
      0 -> fragment.presenter.run {
        viewState.hideKeyboard()
      }

      1 -> fragment.presenter.run {
        val text = p1 as String
        orderUseCase.commentText = text
        if (text.isNotEmpty()) viewState.showCloseIcon()
        else viewState.hideCloseIcon()
      }

      else -> fragment.presenter.run {
        // Without an orderComment, nothing is sent.
        val comment = orderComment ?: return Unit
        // A null stored text is sent as an empty comment.
        val commentText = orderUseCase.commentText ?: ""
        val orderId = comment.orderId
        val paramsComments = ParamsCommentsNetworkModel(commentText)

        subscribe(
          orderProcessingUseCase.updateOrderComment(orderId, paramsComments),
          RenriZoSuccessCallback(this, orderId, 0),
          RenriZoErrorCallback(this, 0)
        )
      }
    }

    return Unit
  }
}
