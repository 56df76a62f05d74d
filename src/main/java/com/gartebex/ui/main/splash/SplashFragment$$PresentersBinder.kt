/*
 * Gives Moxy the presenter fields to bind on a SplashFragment: one entry, built by
 * PresenterBinder2, for the field named presenter of type SplashPresenter.
 */
package com.gartebex.ui.main.splash

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SplashFragment$$PresentersBinder` : PresenterBinder<SplashFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SplashFragment>> {
        val presenterFields = ArrayList<PresenterField<in SplashFragment>>(1)
        val presenterField = PresenterBinder2("presenter", 8, null, SplashPresenter::class.java)
        presenterFields.add(presenterField)
        return presenterFields
    }
}
