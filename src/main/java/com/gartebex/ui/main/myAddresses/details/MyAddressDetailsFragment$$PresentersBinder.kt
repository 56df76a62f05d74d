package com.gartebex.ui.main.myAddresses.details

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Exposes the single injected field "presenter" of MyAddressDetailsFragment to Moxy, which finds this class by the
 * fragment's name.
 */
open class `MyAddressDetailsFragment$$PresentersBinder` : PresenterBinder<MyAddressDetailsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in MyAddressDetailsFragment>> {
        // The capacity is one, for the single presenter field. A new list is built on each call.
        val list = ArrayList<PresenterField<in MyAddressDetailsFragment>>(1)
        // The name must match the field declared in MyAddressDetailsFragment; 7 is its pair in PresenterBinder2.
        list.add(PresenterBinder2("presenter", 7, null, MyAddressDetailsPresenter::class.java))
        return list
    }
}
