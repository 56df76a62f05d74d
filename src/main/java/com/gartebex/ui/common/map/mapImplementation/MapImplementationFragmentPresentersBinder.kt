/*
 * Tells Moxy that MapImplementationFragment has one presenter field, named presenter and typed
 * MapImplementationPresenter. getPresenterFields builds a new single-item list holding that field
 * on each call.
 */
package com.gartebex.ui.common.map.mapImplementation

import app.presenter.FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

public class `MapImplementationFragment$$PresentersBinder` : PresenterBinder<MapImplementationFragment>() {
    override fun getPresenterFields(): List<PresenterField<in MapImplementationFragment>> {
        val presenterBinds = ArrayList<PresenterField<in MapImplementationFragment>>(1)
        val fieldPresenter1 = FragmentPresenterField("presenter", 13, null, MapImplementationPresenter::class.java)
        presenterBinds.add(fieldPresenter1)
        return presenterBinds
    }
}
