package com.gartebex.ui.main.hitchhiking.editTicket

import app.presenter.FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * The field name "presenter", index 21 and a null tag are passed on unchanged to
 * FragmentPresenterField.
 */
class `HitchhikingEditTicketFragment$$PresentersBinder` : PresenterBinder<HitchhikingEditTicketFragment>() {
    override fun getPresenterFields(): List<PresenterField<in HitchhikingEditTicketFragment>> = arrayListOf(
        FragmentPresenterField("presenter", 21, null, HitchhikingEditTicketPresenter::class.java)
    )
}
