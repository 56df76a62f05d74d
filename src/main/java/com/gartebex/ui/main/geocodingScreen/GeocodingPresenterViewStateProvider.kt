/*
 * Gives Moxy a fresh GeocodingViewState each time GeocodingPresenter needs a view state.
 */
package com.gartebex.ui.main.geocodingScreen

import app.geocoding.ui.GeocodingViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GeocodingPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return GeocodingViewState()
	}
}
