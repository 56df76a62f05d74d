/*
 * Supplies Moxy with the registration presenter's view state, building a new
 * BonusesRegistrationViewState on every call.
 */
package com.gartebex.ui.main.bonuses.registration

import bonusregistration.BonusesRegistrationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusesRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BonusesRegistrationViewState()
    }
}
