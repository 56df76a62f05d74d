/*
 * Supplies Moxy with a new ServiceNotSupportedViewState each time a view state is requested for
 * ServiceNotSupportedPresenter.
 */
package com.gartebex.ui.common.serviceNotSupported

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import viewstate.ServiceNotSupportedViewState

public class `ServiceNotSupportedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ServiceNotSupportedViewState()
    }
}
