/*
 * Tells Moxy which presenter fields HistoryDetailsFragment has, so it can create and assign them.
 */
package com.gartebex.ui.main.history.historyDetails

import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

class `HistoryDetailsFragment$$PresentersBinder`() :
    moxy.PresenterBinder<HistoryDetailsFragment>() {

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in HistoryDetailsFragment>> {
        val list = ArrayList<PresenterField<in HistoryDetailsFragment>>(1)
        // The single entry names the presenter field and the HistoryDetailsPresenter class that
        // fills it.
        list.add(
            FragmentPresenterField(
                "presenter",
                14,
                null,
                HistoryDetailsPresenter::class.java
            )
        )
        return list
    }
}
