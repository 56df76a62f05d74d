/*
 * Gives Moxy a list with the fragment's single presenter field, registered under the name
 * "presenter" with type OrderCreationMapPresenter.
 */
package com.gartebex.ui.main.orderCreation

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Generated code. Do not modify!
class `OrderCreationMapFragment$$PresentersBinder` : PresenterBinder<OrderCreationMapFragment>() {

    override fun getPresenterFields(): List<PresenterField<in OrderCreationMapFragment>> {
        val presenters: MutableList<PresenterField<in OrderCreationMapFragment>> = ArrayList(1)

        // The list is sized for exactly this one entry.
        presenters.add(PresenterBinder2("presenter", 16, null, OrderCreationMapPresenter::class.java))

        return presenters
    }
}
