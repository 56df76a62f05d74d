package com.gartebex.ui.main.searchOnMapScreen

import com.gartebex.ui.common.map.MapView
import moxy.MvpView

/**
 * The search-on-map screen's view, with the calls the shared map and view commands make on it
 * (the screen itself is not in the first commit).
 */
interface SearchOnMapView : MapView, MvpView {
    fun moveCenterPin(x: Int, y: Int)
    fun showCenterPin()
    fun hideCenterPin()
    fun showSearchPanel()
    fun hideSearchPanel()
    fun showBottomPanel()
    fun hideBottomPanel()
    fun showDepartureField()
    fun hideDepartureField()
    fun showDestinationField()
    fun hideDestinationField()
    fun showAddressText()
    fun hideAddressText()
    fun showLocateMeButton()
    fun hideLocateMeButton()
    fun showToolbar()
    fun hideToolbar()
    fun showDepartureHint()
    fun showDepartureMessage()
    fun showDestinationDoneText()
    fun setDestinationDoneVisible()
    fun resetSearchState()
    fun replaceMap(text: String)
    fun setAddressName(text: String)
    fun showMessage(text: String)
    fun hideMessage()
    fun setLoading(isLoading: Boolean)
    fun setSearchText(text: String)
    fun showDoneButton()
    fun hideDoneButton()
    fun setControlsEnabled(enabled: Boolean)
}
