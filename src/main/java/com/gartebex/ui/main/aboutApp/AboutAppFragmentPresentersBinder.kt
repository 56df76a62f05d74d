/*
 * Tells Moxy which AboutAppFragment field to fill, returning a single PresenterBinder2 entry for
 * the "presenter" field of type AboutAppPresenter.
 */
package com.gartebex.ui.main.aboutApp

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AboutAppFragment$$PresentersBinder` : PresenterBinder<AboutAppFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AboutAppFragment>> {
        return mutableListOf(PresenterBinder2("presenter", 9, null,
            AboutAppPresenter::class.java))
    }

}
