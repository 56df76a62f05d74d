package app.constants2

/**
 * The states of an order as the dispatch server numbers them in the "state" field. START and
 * DEFAULT are the app's own (no order yet, unknown id) and have no number.
 */
enum class OrderState(val stateId: Int?) {
    START(null),
    CREATE(1),
    RESERVED(2),
    SET(3),
    WAIT(4),
    COMPLETED(5),
    WORK(6),
    PRE_ORDER(7),
    CANCELED(8),
    DENIED(9),
    EXPIRED(10),
    ERROR(11),
    REJECTED(12),
    DEFAULT(null);

    companion object {
        @JvmStatic
        fun fromStateId(stateId: Int): OrderState = OrderStateLookup.fromStateId(stateId)
    }
}
