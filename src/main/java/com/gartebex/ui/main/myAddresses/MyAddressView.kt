/*
 * Commands from MyAddressPresenter to the list screen. Under SkipStrategy Moxy keeps none of them,
 * so a view detached when a command is sent never receives it.
 */
package com.gartebex.ui.main.myAddresses

import com.gartebex.models.ui.MyAddress

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface MyAddressView : MvpView{

    fun dismissDialog()

    fun showActionsDialog(title:String, subtitle:String)

    fun showAddresses(list: List<MyAddress>?)

    fun removeAddress(id:Long)

    fun showMessage(message: String)

}
