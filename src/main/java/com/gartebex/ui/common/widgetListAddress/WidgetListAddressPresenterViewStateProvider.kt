/*
 * Gives Moxy the view state for WidgetListAddressPresenter, building a new AddressListViewState on
 * every call.
 */
package com.gartebex.ui.common.widgetListAddress

import app.prinono.types.AddressListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `WidgetListAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddressListViewState()
    }
}
