/*
 * Tells Moxy which field of OrderProlongationFragment to fill. It is the one field named
 * "presenter", of type OrderProlongationPresenter, described by a FragmentPresenterField.
 */
package com.gartebex.ui.main.orderProlongation

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

class `OrderProlongationFragment$$PresentersBinder` : PresenterBinder<OrderProlongationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OrderProlongationFragment>> {
        val fields = arrayListOf<PresenterField<in OrderProlongationFragment>>()
        fields.add(FragmentPresenterField("presenter", 0, null, OrderProlongationPresenter::class.java))
        return fields
    }
}
