package com.gartebex.ui.main.hitchhiking.filterScreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

@Suppress("DEPRECATION")
open class `HitchhikingFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Moxy finds this provider by the presenter's class name. Each call makes a new view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = HitchhikingFilterViewState()
}
