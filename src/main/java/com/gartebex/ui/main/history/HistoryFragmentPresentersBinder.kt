/*
 * Tells Moxy to fill HistoryFragment's field named presenter with a HistoryPresenter; the name
 * must match the fragment's property.
 */
package com.gartebex.ui.main.history

import app.presenter.FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `HistoryFragment$$PresentersBinder` : PresenterBinder<HistoryFragment>() {

    public override fun getPresenterFields(): List<PresenterField<in HistoryFragment>> {
        val list = ArrayList<PresenterField<in HistoryFragment>>(1)
        list.add(FragmentPresenterField(
          "presenter", 11, null, HistoryPresenter::class.java
        ))
        return list
    }
}
