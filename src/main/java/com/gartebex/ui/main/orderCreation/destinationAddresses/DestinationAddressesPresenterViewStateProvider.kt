/*
 * Supplies a new DestinationAddressesViewState, which records this presenter's view commands and
 * replays them to attached views.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses

import addresses.DestinationAddressesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DestinationAddressesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DestinationAddressesViewState()
}
