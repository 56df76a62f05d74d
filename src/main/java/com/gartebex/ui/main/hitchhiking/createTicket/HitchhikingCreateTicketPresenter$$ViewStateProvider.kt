package com.gartebex.ui.main.hitchhiking.createTicket

import app.listeners.HitchhikingCreateTicketViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

@Suppress("DEPRECATION")
open class `HitchhikingCreateTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new HitchhikingCreateTicketViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = HitchhikingCreateTicketViewState()
}
