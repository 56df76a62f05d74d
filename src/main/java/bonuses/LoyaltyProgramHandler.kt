package bonuses

import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipPresenter
import logging.Logger
import java.math.BigDecimal

/**
 * Kind 0 takes the loaded loyalty program: the presenter keeps it and the view shows the balance,
 * the referral code and the number of invited friends (zero or nothing where the server sent
 * none). Any other kind takes a failure and logs it.
 */
class LoyaltyProgramHandler(val presenter: BonusesTypeVipPresenter, val kind: Int) : (Any?) -> Any {

    override fun invoke(result: Any?): Any {
        if (kind == 0) {
            // Kind 0 must be paired with a LoyaltyProgram result, otherwise this cast throws.
            val program = result as LoyaltyProgram
            presenter.loyaltyProgram = program
            presenter.viewState.showBonusBalance(program.balance ?: BigDecimal.ZERO)
            // A missing referral code leaves whatever code was shown before unchanged.
            program.referralCode?.let { presenter.viewState.showReferralCode(it) }
            presenter.viewState.showFriendsCount(program.friends ?: 0)
        } else {
            Logger.error(result as Throwable)
        }
        // Unit is returned whatever the kind.
        return Unit
    }
}
