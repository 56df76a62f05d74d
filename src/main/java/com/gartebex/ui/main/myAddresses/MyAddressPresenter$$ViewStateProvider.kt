package com.gartebex.ui.main.myAddresses

import app.mvp.collection.MyAddressViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies MyAddressViewState to Moxy, which finds this class by the presenter's name.
 */
class `MyAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call makes a new view state rather than reusing one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = MyAddressViewState()
}
