/*
 * Gives Moxy a fresh WidgetOrderCheckViewState, through which the presenter's commands reach the
 * fragment.
 */
package com.gartebex.ui.common.widgetOrderCheck

import app.ui.order.WidgetOrderCheckViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WidgetOrderCheckPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = WidgetOrderCheckViewState()
}
