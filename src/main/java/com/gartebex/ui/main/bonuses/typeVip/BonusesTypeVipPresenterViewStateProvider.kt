/*
 * Gives Moxy a new BonusesTypeVipViewState, through which the presenter's commands reach
 * BonusesTypeVipView instances.
 */
package com.gartebex.ui.main.bonuses.typeVip

import bonuses.BonusesTypeVipViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusesTypeVipPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BonusesTypeVipViewState()
    }
}
