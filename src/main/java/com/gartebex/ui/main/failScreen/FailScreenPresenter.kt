/*
 * Holds what the fail screen reads on retry: the failure data set by the fragment, the order-flow
 * use cases and the router. requestPushToken stores, in a new p_2(1), a lambda that calls
 * retryOrNavigateBack through the view state, then calls a() on it.
 */
package com.gartebex.ui.main.failScreen

import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.FailScreenData
import debug.DebugFlags
import moxy.InjectViewState
import app.order.GeneralUseCases
import ru.terrakok.cicerone.Router as b

@InjectViewState
class FailScreenPresenter(
    val orderFlow: GeneralUseCases,
    val router: b,
) : BasePresenter<FailScreenView>() {
    var failData: FailScreenData? = null

    fun requestPushToken() {
        if (DebugFlags.current != null) {
            p_2(1).c()
        }
        val watcher = p_2(1)
        watcher.d = { viewState.retryOrNavigateBack() }
        watcher.a()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (DebugFlags.current != null) {
            p_2(1).c()
        }
    }
}
