/*
 * On the first view attachment the presenter calls c() on one HideAnimListener instance, then
 * gives a second instance a lambda that sends onMapRefresh through the view state and calls a().
 */
package com.gartebex.ui.main.testMap

import com.google.android.gms.cloudmessaging.p_2 as HideAnimListener
import com.gartebex.ui.common.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class TestMapPresenter @Inject constructor() : BasePresenter<TestMapView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        HideAnimListener(1).c()
        val listener = HideAnimListener(1)
        listener.d = { viewState.onMapRefresh() }
        listener.a()
    }

}
