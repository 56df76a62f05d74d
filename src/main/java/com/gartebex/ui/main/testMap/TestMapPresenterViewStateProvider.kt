/*
 * Gives Moxy a new TestMapViewState on each call; that view state records the commands sent to
 * TestMapView.
 */
package com.gartebex.ui.main.testMap

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import testmap.TestMapViewState

class `TestMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TestMapViewState()
    }
}
