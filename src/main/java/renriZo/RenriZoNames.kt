package renriZo

import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.network.ParamsCommentsNetworkModel
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoPresenter
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoView
import io.reactivex.rxjava3.core.Single

/** The comment typed so far: the order's comment, kept by the order use case. */
var OrderUseCase.commentText: String?
    get() = getStatusText()
    set(value) = setStatus(value ?: "")

/** Sends the order's new comment to the server. */
fun OrderProcessingUseCase.updateOrderComment(orderId: Long, params: ParamsCommentsNetworkModel) = sendComment(orderId, params)

/** Runs the request off the main thread and hands its result or failure to the callbacks. */
@Suppress("UNCHECKED_CAST")
fun RenriZoPresenter.subscribe(single: Single<*>, onSuccess: (Any?) -> Any?, onError: (Any?) -> Any?) =
    subscribeSingle(single as Single<Any>, onSuccess, onError)

/** The comment is saved: the keyboard goes away before the screen changes. */
fun RenriZoView.onCommentSaved() = hideKeyboard()
