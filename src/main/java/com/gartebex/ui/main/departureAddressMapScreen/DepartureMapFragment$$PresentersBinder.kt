/*
 * Tells the Moxy binder which field of DepartureMapFragment holds its presenter. There is one such
 * field, named presenter, built by FragmentPresenterField with the value 3, a null tag and
 * DepartureMapPresenter as its class.
 */
package com.gartebex.ui.main.departureAddressMapScreen

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

open class `DepartureMapFragment$$PresentersBinder` : PresenterBinder<DepartureMapFragment>() {

    override fun getPresenterFields(): List<PresenterField<in DepartureMapFragment>> {
        return mutableListOf<PresenterField<in DepartureMapFragment>>(
            FragmentPresenterField("presenter", 3, null, DepartureMapPresenter::class.java)
        )
    }
}
