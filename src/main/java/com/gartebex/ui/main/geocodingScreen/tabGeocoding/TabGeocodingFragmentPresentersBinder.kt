/*
 * Tells Moxy the fragment has a single presenter field, named presenter, of type
 * TabGeocodingPresenter, so Moxy can create and bind it. The list capacity of 1 matches that one
 * entry.
 */
package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

class `TabGeocodingFragment$$PresentersBinder` : PresenterBinder<TabGeocodingFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in TabGeocodingFragment>> {
		val presenterFields: MutableList<PresenterField<in TabGeocodingFragment>> =
			ArrayList<PresenterField<in TabGeocodingFragment>>(1)
		presenterFields.add(
			FragmentPresenterField("presenter",
				9,
				null,
				TabGeocodingPresenter::class.java)
		)
		return presenterFields
	}
}
