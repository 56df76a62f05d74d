/*
 * Supplies Moxy with the basic program presenter's view state, building a new
 * BonusesTypeBasicViewState on every call.
 */
package com.gartebex.ui.main.bonuses.typeBasic

import bonusbasic.BonusesTypeBasicViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusesTypeBasicPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BonusesTypeBasicViewState()
    }
}
