/*
 * Gives Moxy a new MyOrdersViewState each time MyOrdersPresenter asks for one.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import app.dispatch.MyOrdersViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {

				override fun getViewState(): MvpViewState<out MvpView> {
								return MyOrdersViewState()
				}

}
