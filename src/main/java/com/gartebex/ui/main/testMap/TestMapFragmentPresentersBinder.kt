/*
 * Tells Moxy which presenter fields the fragment has: exactly one, named presenter, of type
 * TestMapPresenter, with 11 and null passed as they stand.
 */
package com.gartebex.ui.main.testMap

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TestMapFragment$$PresentersBinder` : PresenterBinder<TestMapFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TestMapFragment>> {
        return mutableListOf<PresenterField<in TestMapFragment>>(
            PresenterBinder2("presenter", 11, null, TestMapPresenter::class.java)
        )
    }
}
