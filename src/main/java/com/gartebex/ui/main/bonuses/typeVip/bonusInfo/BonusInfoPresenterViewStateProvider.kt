/*
 * Supplies Moxy with the BonusInfoViewState instance used for BonusInfoPresenter's view commands.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import bonusinfo.BonusInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>
            = BonusInfoViewState()
}
