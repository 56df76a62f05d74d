package com.gartebex.ui.main.departureAddressMapScreen

import com.gartebex.models.ui.Address
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.map.MapView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import panel.PanelState

/**
 * AddToEndSingleStrategy keeps the latest call of each command and replays them on reattach. Show
 * and hide are separate commands, so both are replayed in the order they were last called.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DepartureMapView : MapView, MvpView {
    fun showSavedAddresses(addresses: List<Address>)
    fun setPinName(name: String)
    fun showLoginButton()
    fun hideLoginButton()
    fun setClientMode(isEnabled: Boolean)
    fun resetRoute()
    fun showAddressSuggestions(addresses: List<ClientAddress>)
    fun showClientPanel()
    fun hideRouteInfo()
    fun setDriverMode(hasActiveOrderOrEstimation: Boolean)
    fun showGuestHints()
    fun showGuestPanel()
    fun hideGuestHints()
    fun showStubWarning()
    fun hideStubWarning()
    fun hideKeyboard()
    fun setupMapControls()
    fun setPanelState(state: PanelState)
    fun showMapPin()
    fun showError(message: String)
    fun showProgress()
    fun hideProgress()
    fun setMapSize(width: Int, height: Int)
    fun hideAddressPanel()
    fun showOrderButton()
    fun hideOrderButton()
    fun hideEstimation()
    fun showLocationDisabled()
}
