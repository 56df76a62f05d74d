/*
 * Defines the only view command; OneExecutionStateStrategy makes Moxy deliver each onMapRefresh
 * once and not replay it when a view reattaches.
 */
package com.gartebex.ui.main.testMap

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface TestMapView : MvpView {

    fun onMapRefresh()

}
