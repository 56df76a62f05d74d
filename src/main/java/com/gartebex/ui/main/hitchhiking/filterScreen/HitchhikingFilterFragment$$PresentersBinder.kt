package com.gartebex.ui.main.hitchhiking.filterScreen

import app.presenter.FragmentPresenterField
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy finds this binder by the fragment's class name and fills the field named "presenter"
 * declared there.
 */
class `HitchhikingFilterFragment$$PresentersBinder` : PresenterBinder<HitchhikingFilterFragment>() {
    override fun getPresenterFields(): List<PresenterField<in HitchhikingFilterFragment>> = arrayListOf(
        FragmentPresenterField("presenter", 24, null, HitchhikingFilterPresenter::class.java)
    )
}
