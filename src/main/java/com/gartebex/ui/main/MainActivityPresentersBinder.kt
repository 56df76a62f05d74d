/*
 * Tells Moxy that MainActivity's field named presenter holds its MainPresenter, so Moxy can bind
 * it.
 */
package com.gartebex.ui.main

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MainActivity>> =
        mutableListOf(PresenterBinder2("presenter", 6, null, MainPresenter::class.java))
}
