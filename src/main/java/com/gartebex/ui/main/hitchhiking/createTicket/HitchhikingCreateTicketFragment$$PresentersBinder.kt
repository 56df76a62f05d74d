package com.gartebex.ui.main.hitchhiking.createTicket

import app.presenter.FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * The field name "presenter", index 16 and a null tag are passed on unchanged to
 * FragmentPresenterField.
 */
class `HitchhikingCreateTicketFragment$$PresentersBinder` : PresenterBinder<HitchhikingCreateTicketFragment>() {
    override fun getPresenterFields(): List<PresenterField<in HitchhikingCreateTicketFragment>> = arrayListOf(
        FragmentPresenterField("presenter", 16, null, HitchhikingCreateTicketPresenter::class.java)
    )
}
