/*
 * Tells Moxy which fields of ReplenishmentFragment hold presenters: one entry, the field named
 * "presenter", created as a ReplenishmentPresenter.
 */
package com.gartebex.ui.main.paymentMethods.replenishment

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

class `ReplenishmentFragment$$PresentersBinder` : PresenterBinder<ReplenishmentFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReplenishmentFragment>> {
        // The capacity of 1 matches the single entry added below.
        val presenters = ArrayList<PresenterField<in ReplenishmentFragment>>(1)
        presenters.add(
            FragmentPresenterField(
                "presenter",
                8,
                null,
                ReplenishmentPresenter::class.java
            )
        )
        return presenters
    }
}
