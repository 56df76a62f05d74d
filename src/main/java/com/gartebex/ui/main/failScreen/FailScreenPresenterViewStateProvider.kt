/*
 * Gives Moxy a new FailScreenViewState for FailScreenPresenter, which records the fail screen's
 * view commands.
 */
package com.gartebex.ui.main.failScreen

import failscreen.FailScreenViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FailScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FailScreenViewState()
    }
}
