/*
 * Declares the commands the registration presenter sends to its screen. hideKeyboard keeps only
 * its latest call for replay to a reattached view, while showError runs once and is never
 * replayed.
 */
package com.gartebex.ui.main.bonuses.registration

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BonusesRegistrationView : MvpView {
    fun hideKeyboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
}
