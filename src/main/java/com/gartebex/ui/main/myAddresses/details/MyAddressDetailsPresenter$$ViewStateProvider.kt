package com.gartebex.ui.main.myAddresses.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies MyAddressDetailsViewState to Moxy, which finds this class by the presenter's name.
 */
class `MyAddressDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call makes a new view state rather than reusing one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = MyAddressDetailsViewState()
}
