/*
 * Supplies the Moxy view state for EditOrderOptionsPresenter. Each getViewState call returns a new
 * EditOrderOptionsViewState, and the presenter's viewState commands pass through that object.
 */
package com.gartebex.ui.main.orderOptions.editOrderOptions

import app.orderoptions.mvp.EditOrderOptionsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditOrderOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return EditOrderOptionsViewState()
    }
}
