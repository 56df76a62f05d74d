/*
 * Type 0 receives a LoyaltyProgram, stores it on the presenter, and shows its balance when the
 * balance is non-null; any other type receives a Throwable. For a parsed API error with code
 * -60009, the handler passes a BonusesRegistrationScreen to router.i. For every other error, it
 * logs, disposes presenter.disposable, and passes a FailScreen flagged by isNetworkError.
 */
package obneRio

import app.ui.animation.isNetworkError
import app.ui.animation.parseApiError
import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicPresenter
import com.gartebex.ui.navigation.BonusesRegistrationScreen
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import logging.Logger

class BonusesTypeBasicHandler(val presenter: BonusesTypeBasicPresenter, val type: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (type) {
      0 -> {
        val loyaltyProgram = p1 as LoyaltyProgram
        presenter.loyaltyProgram = loyaltyProgram
        loyaltyProgram.balance?.let { presenter.viewState.showBalance(it) }
        Unit
      }
      else -> {
        val throwable = p1 as Throwable
        val parsedException = parseApiError(throwable)
        when {
          // A null parse result falls to the else branch, so errors that cannot be parsed get the
          // FailScreen.
          parsedException != null && parsedException.code == -60009 -> presenter.router.i(BonusesRegistrationScreen())
          else -> {
            Logger.error(throwable)
            presenter.disposable.dispose()
            presenter.router.i(FailScreen(FailScreenData("bonusesTypeBasicFragment", isInternetProblem = throwable.isNetworkError())))
          }
        }
        Unit
      }
    }
  }
}
