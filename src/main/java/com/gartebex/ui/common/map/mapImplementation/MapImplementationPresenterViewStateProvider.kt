/*
 * Gives Moxy the view state for MapImplementationPresenter, building a new
 * MapImplementationViewState on every call.
 */
package com.gartebex.ui.common.map.mapImplementation

import map.view.MapImplementationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `MapImplementationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MapImplementationViewState()
    }
}
