/*
 * Gives Moxy the single presenter field of GeocodingFragment, so that GeocodingPresenter is bound
 * to its presenter property.
 */
package com.gartebex.ui.main.geocodingScreen

import app.presenter.FragmentPresenterField

import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `GeocodingFragment$$PresentersBinder` : PresenterBinder<GeocodingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in GeocodingFragment>> {
        return ArrayList<PresenterField<in GeocodingFragment>>(1).apply {
            add(FragmentPresenterField("presenter", 7, null, GeocodingPresenter::class.java))
        }
    }
}
