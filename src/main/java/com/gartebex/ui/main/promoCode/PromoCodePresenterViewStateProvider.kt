/*
 * Gives Moxy a PromoCodeViewState, which stands between PromoCodePresenter and the fragment and
 * replays commands to it.
 */
package com.gartebex.ui.main.promoCode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ui.promocode.PromoCodeViewState

open class `PromoCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PromoCodeViewState()
    }
}
