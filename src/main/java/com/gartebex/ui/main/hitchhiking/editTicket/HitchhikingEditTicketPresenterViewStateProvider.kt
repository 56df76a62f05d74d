/*
 * Supplies Moxy with a HitchhikingEditTicketViewState, through which presenter commands reach
 * HitchhikingEditTicketView.
 */
package com.gartebex.ui.main.hitchhiking.editTicket

import app.prinono.editticket.HitchhikingEditTicketViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

@Suppress("DEPRECATION")
open class `HitchhikingEditTicketPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView>
            = HitchhikingEditTicketViewState()
}
