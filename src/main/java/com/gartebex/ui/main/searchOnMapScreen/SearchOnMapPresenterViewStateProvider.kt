package com.gartebex.ui.main.searchOnMapScreen

import app.map.commands.SearchOnMapViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this class up by its `$$ViewStateProvider` name, so the name must stay.
 */
class `SearchOnMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new view state on every call; presenters share none.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return SearchOnMapViewState()
    }
}
