/*
 * Tells Moxy which field of OrderProcessingFragment holds its presenter, with one PresenterBinder2
 * entry for the field named presenter, of type OrderProcessingPresenter.
 */
package com.gartebex.ui.main.orderProcessing

import app.dispatch.PresenterBinder2

import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `OrderProcessingFragment$$PresentersBinder` : PresenterBinder<OrderProcessingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OrderProcessingFragment>> = mutableListOf(
        PresenterBinder2(
            "presenter",
            26,
            null,
            OrderProcessingPresenter::class.java
        )
    )
}
