/*
 * Tells Moxy that BaseServiceNotSupportedOverlayFragment has one presenter field, named presenter
 * and typed ServiceNotSupportedPresenter. getPresenterFields builds a new one-item list on every
 * call.
 */
package com.gartebex.ui.common.serviceNotSupported

import app.presenter.FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

public class `BaseServiceNotSupportedOverlayFragment$$PresentersBinder` : PresenterBinder<BaseServiceNotSupportedOverlayFragment>() {
    override fun getPresenterFields(): List<PresenterField<in BaseServiceNotSupportedOverlayFragment>> {
        val presenterBinds = ArrayList<PresenterField<in BaseServiceNotSupportedOverlayFragment>>(1)
        val fieldPresenter1 = FragmentPresenterField<BaseServiceNotSupportedOverlayFragment, ServiceNotSupportedPresenter>("presenter", 18, null, ServiceNotSupportedPresenter::class.java)
        presenterBinds.add(fieldPresenter1)
        return presenterBinds
    }
}
