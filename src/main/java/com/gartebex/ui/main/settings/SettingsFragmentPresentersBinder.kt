/*
 * Registers the fragment's single presenter field, named "presenter", with Moxy as a
 * SettingsPresenter so Moxy can supply and attach it.
 */
package com.gartebex.ui.main.settings

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import app.dispatch.PresenterBinder2

open class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SettingsFragment>> {
        val list = ArrayList<PresenterField<in SettingsFragment>>(1)
        list.add(PresenterBinder2("presenter", 3, null, SettingsPresenter::class.java))
        return list
    }
}
