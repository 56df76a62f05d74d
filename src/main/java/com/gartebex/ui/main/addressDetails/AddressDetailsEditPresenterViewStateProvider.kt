/*
 * Gives Moxy the view state for AddressDetailsEditPresenter, creating a new
 * AddressDetailsEditViewState on each call.
 */
package com.gartebex.ui.main.addressDetails

import app.addressdetails.AddressDetailsEditViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressDetailsEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddressDetailsEditViewState()
    }

}
