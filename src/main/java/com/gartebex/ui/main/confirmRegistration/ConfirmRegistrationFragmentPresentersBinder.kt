/*
 * Lists the single presenter field, named "presenter" like the fragment property, so that Moxy
 * creates a ConfirmRegistrationPresenter and injects it into the fragment.
 */
package com.gartebex.ui.main.confirmRegistration

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.presenter.FragmentPresenterField

class `ConfirmRegistrationFragment$$PresentersBinder`: PresenterBinder<ConfirmRegistrationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ConfirmRegistrationFragment>> = mutableListOf<PresenterField<in ConfirmRegistrationFragment>>(
        FragmentPresenterField("presenter", 1, null, ConfirmRegistrationPresenter::class.java)
    )
}
