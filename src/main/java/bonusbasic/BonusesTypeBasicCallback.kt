package bonusbasic

import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicPresenter
import logging.Logger
import java.math.BigDecimal

/**
 * Kind 0 takes the loaded loyalty program: the presenter keeps it and the view shows its balance
 * (zero when the server sent none). Any other kind takes a failure and logs it.
 */
class BonusesTypeBasicCallback(val presenter: BonusesTypeBasicPresenter, val kind: Int) : (Any?) -> Any {

    override fun invoke(result: Any?): Any {
        if (kind == 0) {
            val program = result as LoyaltyProgram
            presenter.loyaltyProgram = program
            presenter.viewState.showBonusBalance(program.balance ?: BigDecimal.ZERO)
        } else {
            Logger.error(result as Throwable)
        }
        return Unit
    }
}
