/*
 * Returns a new HistoryViewState, which Moxy uses as the view state for HistoryView commands.
 */
package com.gartebex.ui.main.history

import app.history.ui.HistoryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return HistoryViewState()
    }
}
