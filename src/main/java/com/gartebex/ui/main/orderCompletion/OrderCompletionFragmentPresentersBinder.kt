/*
 * This binder tells Moxy about the fragment's single presenter field, "presenter", of type
 * OrderCompletionPresenter. It is described through PresenterBinder2 so that Moxy can create the
 * presenter and inject it.
 */
package com.gartebex.ui.main.orderCompletion

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrderCompletionFragment$$PresentersBinder` : PresenterBinder<OrderCompletionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OrderCompletionFragment>> {
        val presenterFields: MutableList<PresenterField<in OrderCompletionFragment>> = ArrayList(1)
        presenterFields.add(
            PresenterBinder2(
                "presenter",
                13,
                null,
                OrderCompletionPresenter::class.java
            )
        )
        return presenterFields
    }
}
