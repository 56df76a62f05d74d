package events

/**
 * Posted when an order is to be closed on the order screen; the screen following that order
 * closes it. No order id (null) closes nothing.
 */
class CloseOrderEvent(val orderId: Long? = null)
