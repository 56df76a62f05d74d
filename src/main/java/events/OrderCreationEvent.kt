package events

/** Posted when the order being created changed elsewhere; the order creation screens show it again. */
class OrderCreationEvent
