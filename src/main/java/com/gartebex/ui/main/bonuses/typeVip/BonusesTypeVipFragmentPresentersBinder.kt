/*
 * Tells Moxy that the fragment's field named presenter holds a BonusesTypeVipPresenter, so Moxy
 * can create or reuse that presenter and assign it when the fragment is bound.
 */
package com.gartebex.ui.main.bonuses.typeVip

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BonusesTypeVipFragment$$PresentersBinder` : PresenterBinder<BonusesTypeVipFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BonusesTypeVipFragment>> {
        val result = ArrayList<PresenterField<in BonusesTypeVipFragment>>(1)
        result.add(
            PresenterBinder2(
                "presenter",
                23,
                null,
                BonusesTypeVipPresenter::class.java
            )
        )
        return result
    }
}
