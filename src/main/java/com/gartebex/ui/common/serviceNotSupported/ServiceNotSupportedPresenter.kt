/*
 * Presenter for the overlays. It holds the IncludedBinding it is given and adds no logic to
 * BasePresenter.
 */
package com.gartebex.ui.common.serviceNotSupported

import location.IncludedBinding
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class ServiceNotSupportedPresenter(val locationService: IncludedBinding) : BasePresenter<ServiceNotSupportedView>()
