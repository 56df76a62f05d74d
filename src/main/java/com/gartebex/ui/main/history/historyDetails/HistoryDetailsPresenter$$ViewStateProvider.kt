/*
 * Supplies Moxy with the view state for the history details presenter, creating a new
 * HistoryDetailsViewState on each call.
 */
package com.gartebex.ui.main.history.historyDetails

import app.mvp.command.HistoryDetailsViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HistoryDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = HistoryDetailsViewState()
}
