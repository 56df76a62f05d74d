/*
 * Tells Moxy that WidgetListAddressFragment has one presenter field, named presenter and typed
 * WidgetListAddressPresenter. getPresenterFields returns it in a new single-item list on each
 * call.
 */
package com.gartebex.ui.common.widgetListAddress

import app.presenter.FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

public class `WidgetListAddressFragment$$PresentersBinder` : PresenterBinder<WidgetListAddressFragment>() {
    override fun getPresenterFields(): List<PresenterField<in WidgetListAddressFragment>> {
        val presenterBinds = ArrayList<PresenterField<in WidgetListAddressFragment>>(1)
        val fieldPresenter1 = FragmentPresenterField<WidgetListAddressFragment, WidgetListAddressPresenter>("presenter", 20, null, WidgetListAddressPresenter::class.java)
        presenterBinds.add(fieldPresenter1)
        return presenterBinds
    }
}
