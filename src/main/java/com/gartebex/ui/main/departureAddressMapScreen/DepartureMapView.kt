/*
 * Declares the commands DepartureMapPresenter sends to its screen: toolbar, address layout,
 * footer, pin, drivers, messages, saved addresses, the location button and the accept and
 * navigation buttons, mostly as show and hide pairs. The presenter calls them through its view
 * state, never on the fragment directly.
 */
package com.gartebex.ui.main.departureAddressMapScreen

import app.ui.callbacks.Address2
import com.gartebex.models.ui.MyAddress
import com.gartebex.models.ui.Driver
import com.gartebex.ui.common.map.MapView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With AddToEndSingleStrategy the view state keeps only the latest call of each command, in call
 * order, and replays them when a view attaches again.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DepartureMapView : MapView, MvpView {
    fun showMyAddresses(addresses: List<MyAddress>)
    fun showMessage(message: String)
    fun enableMyLocationButton()
    fun disableMyLocationButton()
    fun toggleToolbar(enabled: Boolean)
    fun hideDrivers()
    fun updateDriverPosition(drivers: List<Driver>)
    fun showLayoutAddress()
    fun hideLocationButton()
    fun initToolbar(showMenu: Boolean)
    fun showToolbarRegistration()
    fun hideLayoutAddress()
    fun hideToolbarRegistration()
    fun updatePinAddress(addressName: String)
    fun hideMessage()
    fun openDrawer()
    fun showLocationButton()
    fun updatePin(pin: Address2)
    fun showFooter()
    fun showDrivers()
    fun hideToolbar()
    fun showToolbar()
    fun updatePinPosition(x: Int, y: Int)
    fun hideFooter()
    fun unlockAcceptAndNavigationButtons()
    fun lockAcceptAndNavigationButtons()
    fun requestGeocodingPermission()
    fun requestGpsPermission()
}
