/*
 * Registers with Moxy the one presenter field of OrderWaitingFragment: getPresenterFields returns
 * a one-entry list whose FragmentPresenterField names the field presenter and targets
 * OrderWaitingPresenter.
 */
package com.gartebex.ui.main.orderWaitingScreen

import app.presenter.FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrderWaitingFragment$$PresentersBinder` :
    PresenterBinder<OrderWaitingFragment>() {
    override fun getPresenterFields() =
        ArrayList<PresenterField<in OrderWaitingFragment>>(1)
            .apply {
                add(
                    FragmentPresenterField(
                        "presenter",
                        2,
                        null,
                        OrderWaitingPresenter::class.java
                    )
                )
            }
}
