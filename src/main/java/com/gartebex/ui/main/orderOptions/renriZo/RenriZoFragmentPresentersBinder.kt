/*
 * Tells Moxy which field of RenriZoFragment holds its presenter. getPresenterFields returns a
 * one-element list built with PresenterBinder2, aliased InjectedPresenterField, that names the
 * field "presenter" and the RenriZoPresenter class.
 */
package com.gartebex.ui.main.orderOptions.renriZo

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.dispatch.PresenterBinder2 as InjectedPresenterField

class `RenriZoFragment$$PresentersBinder` : PresenterBinder<RenriZoFragment>() {

    override fun getPresenterFields(): List<PresenterField<in RenriZoFragment>> {
        val list = ArrayList<PresenterField<in RenriZoFragment>>(1)
        list.add(
            InjectedPresenterField(
                "presenter",
                22,
                null,
                RenriZoPresenter::class.java
            )
        )
        return list
    }
}
