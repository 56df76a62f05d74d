package events

/**
 * Posted when the selected payment method was replaced (by Cash when the saved one is no longer
 * offered).
 */
class PaymentMethodChangedEvent
