/*
 * Gives Moxy a new DepartureMapViewState for DepartureMapPresenter, which records the presenter's
 * commands to the view.
 */
package com.gartebex.ui.main.departureAddressMapScreen

import ui.departuremap.DepartureMapViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DepartureMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DepartureMapViewState()
    }
}
