/*
 * Tells Moxy that PromoCodeFragment has one presenter field, named "presenter" and of type
 * PromoCodePresenter. Moxy uses this list to bind that field to its presenter.
 */
package com.gartebex.ui.main.promoCode

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

open class `PromoCodeFragment$$PresentersBinder` : PresenterBinder<PromoCodeFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PromoCodeFragment>> {
        // The capacity of one matches the single field added below.
        val moxyKtPresenterFields = ArrayList<PresenterField<in PromoCodeFragment>>(1)

        moxyKtPresenterFields.add(
            FragmentPresenterField("presenter", 22, null, PromoCodePresenter::class.java)
        )
        return moxyKtPresenterFields
    }
}
