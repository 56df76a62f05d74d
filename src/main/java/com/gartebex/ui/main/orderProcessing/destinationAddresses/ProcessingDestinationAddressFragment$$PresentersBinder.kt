/*
 * Tells Moxy which field of the destination address fragment holds its presenter and which
 * presenter class fills it.
 */
package com.gartebex.ui.main.orderProcessing.destinationAddresses

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProcessingDestinationAddressFragment$$PresentersBinder` :
    PresenterBinder<ProcessingDestinationAddressFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProcessingDestinationAddressFragment>> {
        val presenterField: PresenterField<in ProcessingDestinationAddressFragment> =
            PresenterBinder2("presenter", 28, null, ProcessingDestinationAddressPresenter::class.java)

        // One field is listed, so the list is sized for one.
        return ArrayList<PresenterField<in ProcessingDestinationAddressFragment>>(1).apply {
            add(presenterField)
        }
    }
}
