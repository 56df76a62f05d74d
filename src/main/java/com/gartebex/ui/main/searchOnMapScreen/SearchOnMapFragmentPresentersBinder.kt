package com.gartebex.ui.main.searchOnMapScreen

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Gives Moxy the single presenter field; PresenterBinder2's index 1 is this screen.
 */
open class `SearchOnMapFragment$$PresentersBinder` : PresenterBinder<SearchOnMapFragment>() {

    /**
     * Returns a new list each call. The name must match the fragment's presenter property.
     */
    override fun getPresenterFields(): List<PresenterField<in SearchOnMapFragment>> {
        return mutableListOf<PresenterField<in SearchOnMapFragment>>(
            PresenterBinder2("presenter", 1, null, SearchOnMapPresenter::class.java)
        )
    }
}
