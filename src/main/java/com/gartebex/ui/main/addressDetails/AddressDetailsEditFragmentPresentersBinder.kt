/*
 * Tells Moxy which AddressDetailsEditFragment field to fill, returning a single PresenterBinder2
 * entry for the "presenter" field of type AddressDetailsEditPresenter.
 */
package com.gartebex.ui.main.addressDetails

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AddressDetailsEditFragment$$PresentersBinder` : PresenterBinder<AddressDetailsEditFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AddressDetailsEditFragment>> {
        return mutableListOf(PresenterBinder2("presenter", 12, null,
            AddressDetailsEditPresenter::class.java))
    }

}
