package com.gartebex.ui.main.bonuses.typeVip.galveTra

import galvetra.GalveTraViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state that Moxy uses to replay commands to GalveTraView.
 */
class `GalveTraPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>
            = GalveTraViewState()
}
