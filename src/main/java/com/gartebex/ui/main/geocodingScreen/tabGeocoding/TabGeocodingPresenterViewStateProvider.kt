/*
 * Gives Moxy a new TabGeocodingViewState whenever TabGeocodingPresenter needs a view state.
 */
package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import app.geocoding.TabGeocodingViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TabGeocodingPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return TabGeocodingViewState()
	}
}
