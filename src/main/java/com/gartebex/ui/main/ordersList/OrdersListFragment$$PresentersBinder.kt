/*
 * Registers with Moxy the one presenter field of OrdersListFragment: a single
 * FragmentPresenterField named presenter that targets OrdersListPresenter, returned in a list
 * sized for that one entry.
 */
package com.gartebex.ui.main.ordersList

import app.presenter.FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrdersListFragment$$PresentersBinder` :
    PresenterBinder<OrdersListFragment>() {

    override fun getPresenterFields() =
        ArrayList<PresenterField<in OrdersListFragment>>(1)
            .apply {
                add(
                    FragmentPresenterField(
                        "presenter",
                        4,
                        null,
                        OrdersListPresenter::class.java
                    )
                )
            }
}
