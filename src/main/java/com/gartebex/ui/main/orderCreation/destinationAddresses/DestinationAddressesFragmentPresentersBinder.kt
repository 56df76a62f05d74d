/*
 * Lists for Moxy the presenter fields to fill on DestinationAddressesFragment: a single entry for
 * its field named presenter, of type DestinationAddressesPresenter.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses

import app.dispatch.PresenterBinder2 as FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DestinationAddressesFragment$$PresentersBinder` : PresenterBinder<DestinationAddressesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DestinationAddressesFragment>> {
        // The capacity matches the one entry added.
        val presenterFields = ArrayList<PresenterField<in DestinationAddressesFragment>>(1)
        presenterFields.add(FragmentPresenterField("presenter", 17, null, DestinationAddressesPresenter::class.java))
        return presenterFields
    }
}
