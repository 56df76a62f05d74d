/*
 * Supplies Moxy with a MainViewState through which MainPresenter's commands reach the view.
 */
package com.gartebex.ui.main

import mainview.MainViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> = MainViewState()
}
