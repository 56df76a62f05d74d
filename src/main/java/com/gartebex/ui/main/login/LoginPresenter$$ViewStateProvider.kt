/*
 * Supplies Moxy with a new LoginViewState every time a view state is requested for LoginPresenter.
 */
package com.gartebex.ui.main.login

import loginscreen.LoginViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LoginViewState()
}
