/*
 * Declares which field of OneScreenOrderCreationFragment holds its presenter. It is a single
 * PresenterBinder2 entry for the field named "presenter", built for
 * OneScreenOrderCreationPresenter.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OneScreenOrderCreationFragment$$PresentersBinder`(

) : PresenterBinder<OneScreenOrderCreationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OneScreenOrderCreationFragment>> {
            return mutableListOf(
                PresenterBinder2(
                    "presenter",
                    10,
                    null,
                    OneScreenOrderCreationPresenter::class.java
                )
            )
    }
}
