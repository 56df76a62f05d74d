/*
 * Tells Moxy that RatingFragment has one presenter field, named "presenter" and of type
 * RatingPresenter. Moxy uses this list to bind that field.
 */
package com.gartebex.ui.main.rating

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

/**
 * The capacity of one matches the single field added below.
 */
open class `RatingFragment$$PresentersBinder` : PresenterBinder<RatingFragment>() {
    override fun getPresenterFields(): List<PresenterField<in RatingFragment>> {
        val moxyKtPresenterFields = ArrayList<PresenterField<in RatingFragment>>(1)

        moxyKtPresenterFields.add(
            FragmentPresenterField("presenter", 25, null, RatingPresenter::class.java)
        )
        return moxyKtPresenterFields
    }
}
