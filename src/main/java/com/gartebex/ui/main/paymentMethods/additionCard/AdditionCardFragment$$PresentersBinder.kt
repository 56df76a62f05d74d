/*
 * Tells Moxy which fields of AdditionCardFragment hold presenters: one entry, the field named
 * "presenter", created as an AdditionCardPresenter.
 */
package com.gartebex.ui.main.paymentMethods.additionCard

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

class `AdditionCardFragment$$PresentersBinder` : PresenterBinder<AdditionCardFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AdditionCardFragment>> {
        // The capacity of 1 matches the single entry added below.
        val presenters = ArrayList<PresenterField<in AdditionCardFragment>>(1)
        presenters.add(
            FragmentPresenterField(
                "presenter",
                6,
                null,
                AdditionCardPresenter::class.java
            )
        )
        return presenters
    }
}
