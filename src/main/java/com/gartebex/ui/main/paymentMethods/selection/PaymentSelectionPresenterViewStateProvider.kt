/*
 * Gives Moxy the view state for the payment-selection presenter: every call returns a new
 * PaymentSelectionViewState.
 */
package com.gartebex.ui.main.paymentMethods.selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.paymentmethods.PaymentSelectionViewState

class `PaymentSelectionPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        PaymentSelectionViewState()
}
