/*
 * Tells Moxy the fragment has one presenter field, named "presenter" and typed GalveTraPresenter,
 * described through the imported field class.
 */
package com.gartebex.ui.main.bonuses.typeVip.galveTra

import moxy.PresenterBinder
import moxy.presenter.PresenterField

import app.dispatch.PresenterBinder2 as InjectedPresenterField

class `GalveTraFragment$$PresentersBinder` : PresenterBinder<GalveTraFragment>() {
    override fun getPresenterFields(): List<PresenterField<in GalveTraFragment>> {
        val list = ArrayList<PresenterField<in GalveTraFragment>>(1)
        list.add(InjectedPresenterField("presenter", 25, null, GalveTraPresenter::class.java))
        return list
    }
}
