package events

/** Posted when the rider leaves the finished order's screen. */
class OrderCompletedEvent
