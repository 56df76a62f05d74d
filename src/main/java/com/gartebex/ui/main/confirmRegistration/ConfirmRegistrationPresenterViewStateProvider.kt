/*
 * Provides a new ConfirmRegistrationViewState, which Moxy uses as the presenter's viewState for
 * buffering commands.
 */
package com.gartebex.ui.main.confirmRegistration

import confirmation.ConfirmRegistrationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmRegistrationPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ConfirmRegistrationViewState()
}
