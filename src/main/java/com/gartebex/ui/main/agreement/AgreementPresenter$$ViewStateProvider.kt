/*
 * Hands Moxy a new AgreementViewState for each call, which relays AgreementPresenter's commands to
 * the view.
 */
package com.gartebex.ui.main.agreement

import agreement.AgreementViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AgreementPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return AgreementViewState()
    }
}
