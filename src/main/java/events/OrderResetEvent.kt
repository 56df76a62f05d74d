package events

/** Posted when the order being created was reset (its payment method changed to cash). */
class OrderResetEvent
