/*
 * Routes the results of promo-code and loyalty-program requests to the presenter, with type
 * choosing the handler and the expected arg. Type 0 takes a ResultAmount, 2 a LoyaltyProgram, and
 * 1 and all others a Throwable. Types 0 and 1 show a dialog or an error through viewState. Type 2
 * and the rest set presenter.navigator, clearing needsInitialLoad whenever they choose the
 * registration screen.
 */
package ui.promocode

import app.constants.ErrorCodes
import app.constants2.BonusType
import app.ui.animation.parseApiError
import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.models.ui.ResultAmount
import com.gartebex.ui.main.promoCode.PromoCodePresenter
import com.gartebex.ui.main.promoCode.PromoCodeView
import com.gartebex.ui.navigation.BonusesRegistrationScreen
import com.gartebex.ui.navigation.BonusesTypeBasicScreen
import com.gartebex.ui.navigation.BonusesTypeVipScreen
import logging.Logger

class PromoCodeCallbacks(
    private val presenter: PromoCodePresenter,
    private val type: Int,
) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        return when (type) {
            0 -> {
                arg as ResultAmount
                // While needsInitialLoad is true the bonuses dialog is shown; once a registration
                // path has cleared it, the registration bonus dialog is shown instead.
                if (presenter.needsInitialLoad) {
                    presenter.viewState.showBonusesDialog(arg.amount)
                } else {
                    presenter.viewState.showRegistrationBonusDialog(arg.amount)
                }
                Unit
            }
            1 -> {
                arg as Throwable
                presenter.run {
                    val error = parseApiError(arg)
                    // Only an error whose code is in ErrorCodes.tapsiErrorCodes shows its own
                    // message; an error parseApiError cannot read, or any other code, shows the
                    // invalid-code message.
                    if (error != null && error.code in ErrorCodes.tapsiErrorCodes) {
                        (viewState as PromoCodeView).showError(error.message)
                    } else {
                        (viewState as PromoCodeView).showInvalidPromoCode()
                    }
                }
                Unit
            }
            2 -> {
                arg as LoyaltyProgram
                // A client outside the program is offered to join it, as on -60009 below; any
                // other lpType than the VIP one falls back to the basic screen.
                presenter.navigator = when (arg.lpType) {
                    BonusType.VIP.lpType -> BonusesTypeVipScreen()
                    BonusType.UNREGISTERED.lpType -> BonusesRegistrationScreen().also { presenter.needsInitialLoad = false }
                    else -> BonusesTypeBasicScreen()
                }
                Unit
            }
            else -> {
                arg as Throwable
                Logger.error(arg)
                presenter.run {
                    // Only -60009 opens registration; -41308, any other code and an unreadable
                    // error all lead to the basic screen.
                    navigator = when (parseApiError(arg)?.code) {
                        -60009 -> {
                            needsInitialLoad = false
                            BonusesRegistrationScreen()
                        }
                        -41308 -> BonusesTypeBasicScreen()
                        else -> BonusesTypeBasicScreen()
                    }
                }
                Unit
            }
        }
    }
}
