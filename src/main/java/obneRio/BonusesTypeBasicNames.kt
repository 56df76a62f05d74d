package obneRio

import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicPresenter
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicView
import java.math.BigDecimal

/** The view's balance under the name the handler uses. */
fun BonusesTypeBasicView.showBalance(balance: BigDecimal) = showBonusBalance(balance)

/** The presenter's subscriptions. */
val BonusesTypeBasicPresenter.disposable get() = compositeDisposable
