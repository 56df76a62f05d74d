package com.gartebex.ui.main.paymentMethods.selection

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

/**
 * Registers the fragment's single presenter field with Moxy.
 */
class `PaymentSelectionFragment$$PresentersBinder` : PresenterBinder<PaymentSelectionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PaymentSelectionFragment>> {
        val presenters = ArrayList<PresenterField<in PaymentSelectionFragment>>(1)
        // The name "presenter" must match the fragment's presenter property that this entry binds.
        presenters.add(FragmentPresenterField("presenter", 12, null, PaymentSelectionPresenter::class.java))
        return presenters
    }
}
