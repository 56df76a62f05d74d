/*
 * Returns a one-item list for Moxy's PresenterBinder: a PresenterBinder2 entry for the fragment's
 * field named "presenter", of type AgreementPresenter.
 */
package com.gartebex.ui.main.agreement

import app.dispatch.PresenterBinder2

import java.util.ArrayList

import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AgreementFragment$$PresentersBinder` : PresenterBinder<AgreementFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AgreementFragment>> {
        return ArrayList<PresenterField<in AgreementFragment>>(1).apply {
            this += PresenterBinder2("presenter", 15, null, AgreementPresenter::class.java)
        }
    }
}
