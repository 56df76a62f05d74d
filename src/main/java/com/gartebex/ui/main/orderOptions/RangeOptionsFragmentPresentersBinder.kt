/*
 * Lists for Moxy the single presenter field of RangeOptionsFragment to fill: the field named
 * presenter, holding a RangeOptionsPresenter.
 */
package com.gartebex.ui.main.orderOptions

import app.dispatch.PresenterBinder2 as FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RangeOptionsFragment$$PresentersBinder` : PresenterBinder<RangeOptionsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RangeOptionsFragment>> {
        // Sized for the one entry added below.
        val presenterFields = ArrayList<PresenterField<in RangeOptionsFragment>>(1)
        presenterFields.add(FragmentPresenterField("presenter", 20, null, RangeOptionsPresenter::class.java))
        return presenterFields
    }
}
