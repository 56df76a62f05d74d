package app.constants2

import com.gartebex.client.by7204.R

/**
 * The states of an order as the dispatch server numbers them in the "state" field. START and
 * DEFAULT are the app's own (no order yet, unknown id) and have no number. Each state has the icon
 * and tint that the history rows and the order status show, and the text that the order status
 * shows for it (none for a completed order).
 */
enum class OrderState(val stateId: Int?, val imageResource: Int = R.drawable.ic_status_time_black48,
                      val tintImageId: Int = R.color.colorGrey, val stateText: Int? = null) {
    START(null),
    /**
     * Only the text is set; icon and tint stay at the grey clock defaults.
     */
    CREATE(1, stateText = R.string.order_state_create),
    /**
     * Takes every default: grey clock icon, grey tint and no status text.
     */
    RESERVED(2),
    SET(3, R.drawable.ic_status_car, R.color.colorPrimary, R.string.order_state_set),
    WAIT(4, R.drawable.ic_status_car, R.color.colorPrimary, R.string.order_state_wait),
    /**
     * Gets its own icon and tint, but no status text.
     */
    COMPLETED(5, R.drawable.ic_status_done, R.color.colorPrimary),
    WORK(6, R.drawable.ic_status_car, R.color.colorPrimary, R.string.order_state_work),
    /**
     * Takes the defaults like RESERVED; its extra text comes from stateAdditionalText.
     */
    PRE_ORDER(7),
    CANCELED(8, R.drawable.ic_status_cancel, R.color.colorSpendBonus, R.string.order_state_canceled),
    DENIED(9, R.drawable.ic_status_cancel, R.color.colorSpendBonus, R.string.order_state_denied),
    EXPIRED(10, R.drawable.ic_status_cancel, R.color.colorSpendBonus, R.string.order_state_expired),
    ERROR(11, R.drawable.ic_status_cancel, R.color.colorSpendBonus, R.string.order_state_error),
    REJECTED(12, R.drawable.ic_status_cancel, R.color.colorSpendBonus, R.string.order_state_rejected),
    DEFAULT(null);

    companion object {
        /**
         * Java callers reach it as OrderState.fromStateId without going through Companion.
         */
        @JvmStatic
        fun fromStateId(stateId: Int): OrderState = OrderStateLookup.fromStateId(stateId)
    }
}
