package events

/** Posted when an order changed on the server; the screen following it loads it again. */
class OrderUpdateEvent(val orderId: Long? = null)
