/*
 * Supplies a new RangeOptionsViewState, which records the commands RangeOptionsPresenter sends to
 * its view.
 */
package com.gartebex.ui.main.orderOptions

import app.options.RangeOptionsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RangeOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RangeOptionsViewState()
}
