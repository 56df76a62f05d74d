/*
 * Supplies Moxy with the view state for the destination address presenter; each call returns a new
 * ProcessingDestinationAddressViewState.
 */
package com.gartebex.ui.main.orderProcessing.destinationAddresses

import destinations.ProcessingDestinationAddressViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProcessingDestinationAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        ProcessingDestinationAddressViewState()
}
