package com.gartebex.ui.main.failScreen

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

/**
 * Lists FailScreenFragment's single presenter field for Moxy: a FragmentPresenterField named
 * "presenter" of type FailScreenPresenter, which Moxy uses to supply the fragment's presenter.
 */
class `FailScreenFragment$$PresentersBinder` : PresenterBinder<FailScreenFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in FailScreenFragment>> {
        val result = java.util.ArrayList<PresenterField<in FailScreenFragment>>(1)
        val presenterField = FragmentPresenterField(
            "presenter", 5,
            null, FailScreenPresenter::class.java
        )
        result.add(presenterField)
        return result
    }
}
