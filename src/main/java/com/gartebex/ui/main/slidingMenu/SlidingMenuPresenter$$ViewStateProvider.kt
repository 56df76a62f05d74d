/*
 * Hands Moxy a new SlidingMenuViewState for SlidingMenuPresenter on each getViewState call.
 */
package com.gartebex.ui.main.slidingMenu

import app.slidingmenu.SlidingMenuViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SlidingMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SlidingMenuViewState()
    }
}
