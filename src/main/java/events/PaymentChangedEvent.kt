package events

/** The payment selection's name for the event posted when the chosen payment method changes. */
typealias PaymentChangedEvent = PaymentMethodChangedEvent
