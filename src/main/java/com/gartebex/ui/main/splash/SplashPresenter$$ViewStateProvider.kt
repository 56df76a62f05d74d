/*
 * Supplies Moxy with a new SplashViewState as the view state of SplashPresenter.
 */
package com.gartebex.ui.main.splash

import splash.SplashViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SplashViewState()
}
