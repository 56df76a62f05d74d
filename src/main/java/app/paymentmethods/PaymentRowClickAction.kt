package app.paymentmethods

import android.view.View
import com.gartebex.models.TypePaymentMethod

/**
 * Row click that passes [payInfo] to [clickListener].
 * [rowType]: 0 contractor, 1 cash, 2 personal account, 3 credit card, 4 paying off a debt.
 */
class PaymentRowClickAction(
    val clickListener: PaymentMethodSelectListener,
    val payInfo: TypePaymentMethod.PayInfo,
    val rowType: Int,
) : Function1<View, Unit> {
    /**
     * Every branch forwards the same payInfo, so rowType only labels the row; the listener tells
     * the methods apart by the runtime type of payInfo.
     */
    override fun invoke(p1: View) {
        when (rowType) {
            0 -> {
                clickListener.invoke(payInfo)
            }
            1 -> {
                clickListener.invoke(payInfo)
            }
            2 -> {
                clickListener.invoke(payInfo)
            }
            3 -> {
                clickListener.invoke(payInfo)
            }
            else -> {
                clickListener.invoke(payInfo)
            }
        }
    }
}
