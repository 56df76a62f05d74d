/*
 * Lists the presenter fields for BonusesTypeBasicFragment that Moxy binds. The list holds one
 * entry, tying the "presenter" field to BonusesTypeBasicPresenter.
 */
package com.gartebex.ui.main.bonuses.typeBasic

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BonusesTypeBasicFragment$$PresentersBinder` : PresenterBinder<BonusesTypeBasicFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BonusesTypeBasicFragment>> {
        val presenterFields = mutableListOf<PresenterField<in BonusesTypeBasicFragment>>()
        val presenterField0 = PresenterBinder2("presenter", 21, null, BonusesTypeBasicPresenter::class.java)
        presenterFields.add(presenterField0)
        return presenterFields
    }
}
