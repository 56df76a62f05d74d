/*
 * Under OneExecutionStateStrategy, each onLocationRecieved command runs once on an attached view
 * and is then dropped from the view state. A re-created view does not replay it.
 */
package com.gartebex.ui.common.serviceNotSupported

import android.location.Location
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ServiceNotSupportedView : MvpView {
    fun onLocationRecieved(location: Location)
}
