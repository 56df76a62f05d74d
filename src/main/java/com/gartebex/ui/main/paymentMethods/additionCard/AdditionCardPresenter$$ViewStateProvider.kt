/*
 * Supplies Moxy with a new AdditionCardViewState that holds the commands sent to AdditionCardView.
 */
package com.gartebex.ui.main.paymentMethods.additionCard

import cardaddition.AdditionCardViewState
import moxy.ViewStateProvider

class `AdditionCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() = AdditionCardViewState()
}
