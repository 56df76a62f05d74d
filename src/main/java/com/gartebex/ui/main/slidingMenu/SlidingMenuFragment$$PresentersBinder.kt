/*
 * Tells Moxy which presenter fields SlidingMenuFragment has: one entry, made with
 * PresenterBinder2, for the field named "presenter" of type SlidingMenuPresenter.
 */
package com.gartebex.ui.main.slidingMenu

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SlidingMenuFragment$$PresentersBinder` : PresenterBinder<SlidingMenuFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SlidingMenuFragment>> {
        return ArrayList<PresenterField<in SlidingMenuFragment>>(1).apply {
            add(PresenterBinder2("presenter", 5, null, SlidingMenuPresenter::class.java))
        }
    }
}
