/*
 * Keeps the router and the card-addition reference, and on the first view attach sends the
 * reference's redirectUrl to the view; with no reference set, nothing is sent.
 */
package com.gartebex.ui.main.paymentMethods.additionCard

import com.gartebex.models.ui.CardAdditionRef
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import ru.terrakok.cicerone.Router as b

@InjectViewState
class AdditionCardPresenter(val router: b) : BasePresenter<AdditionCardView>() {

    var cardAdditionRef: CardAdditionRef? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        cardAdditionRef?.let {cardAddition->
            viewState.loadRedirectUrl(cardAddition.redirectUrl)
        }
    }
}
