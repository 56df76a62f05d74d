package com.gartebex.ui.main.paymentMethods.replenishment.selection

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

/**
 * Registers the fragment's single presenter field with Moxy.
 */
class `ReplenishmentSelectionFragment$$PresentersBinder` : PresenterBinder<ReplenishmentSelectionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReplenishmentSelectionFragment>> {
        // Sized for the one field added below.
        val presenters = ArrayList<PresenterField<in ReplenishmentSelectionFragment>>(1)
        // The name "presenter" must match the fragment's presenter property that this entry binds.
        presenters.add(FragmentPresenterField("presenter", 10, null, ReplenishmentSelectionPresenter::class.java))
        return presenters
    }
}
