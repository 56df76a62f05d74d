package com.gartebex.ui.main.timePicker

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies TimePickerViewState to Moxy.
 */
class `TimePickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TimePickerViewState()
}
