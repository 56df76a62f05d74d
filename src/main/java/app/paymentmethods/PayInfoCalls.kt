package app.paymentmethods

import app.order.PayInfoImpl
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionPresenter

/** The personal account, whose negative balance is the client's debt. */
fun PayInfoImpl.debt() = loadPersonalAccount()

/** A reference to the page on which a card is added. */
fun PayInfoImpl.requestCardAdditionRef() = addCard()

/** The payment use case the selection screen requests a card addition from. */
val PaymentSelectionPresenter.interactor
    get() = userRepository

/**
 * This is the same call as requestCardAdditionRef, since both call addCard.
 */
fun PayInfoImpl.request() = addCard()
