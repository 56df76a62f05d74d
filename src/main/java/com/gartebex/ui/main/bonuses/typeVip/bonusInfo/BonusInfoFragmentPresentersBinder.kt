/*
 * Tells Moxy which BonusInfoFragment field receives a presenter: one entry, named presenter, of
 * type BonusInfoPresenter.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BonusInfoFragment$$PresentersBinder` : PresenterBinder<BonusInfoFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<in BonusInfoFragment>> = ArrayList<PresenterField<in BonusInfoFragment>>(1).apply {
        add(PresenterBinder2("presenter", 27, null, BonusInfoPresenter::class.java))
    }
}
