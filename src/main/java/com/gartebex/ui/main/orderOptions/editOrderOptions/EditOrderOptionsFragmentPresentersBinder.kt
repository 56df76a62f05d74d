/*
 * Tells Moxy which field of EditOrderOptionsFragment holds its presenter. getPresenterFields
 * returns a one-element list whose entry is built with PresenterBinder2, aliased
 * InjectedPresenterField, and names the field "presenter" and the EditOrderOptionsPresenter class.
 */
package com.gartebex.ui.main.orderOptions.editOrderOptions

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.dispatch.PresenterBinder2 as InjectedPresenterField

class `EditOrderOptionsFragment$$PresentersBinder` : PresenterBinder<EditOrderOptionsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in EditOrderOptionsFragment>> {
        val list = ArrayList<PresenterField<in EditOrderOptionsFragment>>(1)
        list.add(
            InjectedPresenterField(
                "presenter",
                24,
                null,
                EditOrderOptionsPresenter::class.java
            )
        )
        return list
    }
}
