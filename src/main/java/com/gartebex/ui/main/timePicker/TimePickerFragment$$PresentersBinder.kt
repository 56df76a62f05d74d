package com.gartebex.ui.main.timePicker

import app.dispatch.PresenterBinder2
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Exposes the single injected field "presenter" of TimePickerFragment to Moxy, which finds this class by the
 * fragment's name.
 */
open class `TimePickerFragment$$PresentersBinder` : PresenterBinder<TimePickerFragment>() {
    /**
     * Returns a new list each call, so a caller may change it.
     */
    override fun getPresenterFields(): List<PresenterField<in TimePickerFragment>> {
        val list = ArrayList<PresenterField<in TimePickerFragment>>(1)
        // The name must match the field declared in TimePickerFragment; 14 is its pair in PresenterBinder2.
        list.add(PresenterBinder2("presenter", 14, null, TimePickerPresenter::class.java))
        return list
    }
}
