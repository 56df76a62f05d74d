/*
 * Declares the one command the presenter sends to the fragment. Under AddToEndSingleStrategy, Moxy
 * keeps only the latest showRoute call and replays it to a view that reattaches.
 */
package com.gartebex.ui.main.orderProlongation

import com.gartebex.models.ui.Address
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * [OrderProlongationFragment]
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderProlongationView : MvpView {

    fun showRoute(points : ArrayList<Address>)
}
