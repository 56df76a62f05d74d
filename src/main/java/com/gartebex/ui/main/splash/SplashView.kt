/*
 * Splash screen commands; under OneExecutionStateStrategy each call reaches the attached view once
 * and is not replayed on re-attach.
 */
package com.gartebex.ui.main.splash

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface SplashView: MvpView {
    fun showMessage(@StringRes messageRes: Int)

    fun showSlidingMenu()

    fun lockDrawer()
}
