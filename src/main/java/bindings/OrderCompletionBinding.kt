package bindings

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding holder of the order completion screen (fragment_order_completion): the price's
 * currency sign and parts, the rating bar, the send button and the receipt link. The last
 * argument is the binding's number, kept as passed.
 */
class OrderCompletionBinding(
    private val rootView: ConstraintLayout,
    val currencySign: TextView,
    val fractionalPart: TextView,
    val intPart: TextView,
    val ratingBar: AppCompatRatingBar,
    val sendText: TextView,
    val receiptText: TextView,
    val id: Int
) : ViewBinding {
    /**
     * The ConstraintLayout is returned as a plain View, and its layout type is not reachable
     * through this binding.
     */
    override fun getRoot(): View = rootView
}
