/*
 * The tab view's only command; AddToEndSingleStrategy keeps just the newest address list for
 * replay to a recreated view.
 */
package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TabGeocodingView : MvpView {
	fun showAddresses(title: String?, iconType: Int?, addressList: List<Any>)
}
