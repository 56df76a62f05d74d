package com.gartebex.ui.main.myAddresses

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Exposes the single injected field "presenter" of MyAddressFragment to Moxy, which finds this class by the
 * fragment's name.
 */
open class `MyAddressFragment$$PresentersBinder` : PresenterBinder<MyAddressFragment>() {
    override fun getPresenterFields(): List<PresenterField<in MyAddressFragment>> {
        // The capacity is one, for the single presenter field. A new list is built on each call.
        val list = ArrayList<PresenterField<in MyAddressFragment>>(1)
        // The name must match the field declared in MyAddressFragment; 4 is its pair in PresenterBinder2.
        list.add(PresenterBinder2("presenter", 4, null, MyAddressPresenter::class.java))
        return list
    }
}
