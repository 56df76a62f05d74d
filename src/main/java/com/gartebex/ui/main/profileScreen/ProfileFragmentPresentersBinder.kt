/*
 * Tells Moxy how to fill ProfileFragment's field named "presenter": a single
 * FragmentPresenterField built with 15 and null, typed as ProfilePresenter.
 */
package com.gartebex.ui.main.profileScreen

import app.presenter.FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in ProfileFragment>>(
        FragmentPresenterField(
            "presenter",
            15,
            null,
            ProfilePresenter::class.java
        )
    )
}
