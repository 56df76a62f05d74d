/*
 * Lists the presenter fields for BonusesRegistrationFragment that Moxy binds.
 */
package com.gartebex.ui.main.bonuses.registration

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BonusesRegistrationFragment$$PresentersBinder` : PresenterBinder<BonusesRegistrationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BonusesRegistrationFragment>> {
        val presenterFields = mutableListOf<PresenterField<in BonusesRegistrationFragment>>()
        // The list holds exactly this one entry, tying the fragment's "presenter" field to
        // BonusesRegistrationPresenter.
        val presenterField0 = PresenterBinder2("presenter", 19, null, BonusesRegistrationPresenter::class.java)
        presenterFields.add(presenterField0)
        return presenterFields
    }
}
