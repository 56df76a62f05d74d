/*
 * Gives Moxy the view state for AboutAppPresenter, creating a new AboutAppViewState on each call.
 */
package com.gartebex.ui.main.aboutApp

import app.ui.viewstate.AboutAppViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AboutAppPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AboutAppViewState()
    }

}
