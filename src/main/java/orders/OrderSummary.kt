package orders

import com.gartebex.models.ui.ShortOrderInfo

/** What a tap on an order of the orders list does. */
fun interface OrderSummary {
    /**
     * A fun interface, so a Kotlin lambda can be passed wherever one is expected.
     */
    fun invoke(order: ShortOrderInfo)
}
