/*
 * Declares the commands GeocodingPresenter sends to the address-search screen. Under
 * AddToEndSingleStrategy, Moxy keeps only the latest call of each command and replays it when the
 * view reattaches.
 */
package com.gartebex.ui.main.geocodingScreen

import com.gartebex.models.ui.ClientAddress
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface GeocodingView : MvpView {
	fun showProgress()

	fun hideProgress()

	fun showAddresses(result: List<ClientAddress>)

	fun closeScreen()

	fun setSearchClearable(isClearable: Boolean)

	/**
	 * isDynamic is false in every call the presenter makes when prefilling the field.
	 */
	fun showAddress(address: String, isDynamic: Boolean)

	fun showError(message: String)

	fun showLocationButton()

	fun hideDestinationField()

	fun showDestinationSelection()

	// The view state's names for these calls (its commands carry them as tags).
	fun showProfileAddresses() = showLocationButton()

	fun showNetworkError() = showProgress()

	fun setChooseButton() = hideProgress()

	fun hideKeyboard() = closeScreen()

	fun setSkipButton() = hideDestinationField()

	fun showDeleteButton() = showDestinationSelection()
}
