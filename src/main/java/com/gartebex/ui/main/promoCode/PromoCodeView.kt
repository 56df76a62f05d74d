/*
 * Lists the commands PromoCodePresenter sends to the fragment. The OneExecutionStateStrategy on
 * the interface covers every command: each runs once and is then dropped, so it is not replayed
 * when the view is recreated.
 */
package com.gartebex.ui.main.promoCode

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.math.BigDecimal

@StateStrategyType(OneExecutionStateStrategy::class)
interface PromoCodeView : MvpView {
    fun showError(message: String)

    fun showRegistrationBonusDialog(value: BigDecimal)

    fun showInvalidPromoCode()

    fun hideKeyboard()

    fun showBonusesDialog(value: BigDecimal)
}
