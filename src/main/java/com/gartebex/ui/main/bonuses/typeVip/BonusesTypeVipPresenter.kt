/*
 * Fetches loyalty program info through the use case each time a view attaches, and passes the
 * outcome to LoyaltyProgramHandler instances given to subscribeSingle as the success and error
 * callbacks.
 */
package com.gartebex.ui.main.bonuses.typeVip

import bonuses.LoyaltyProgramHandler
import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import app.order.LoyaltyProgramUseCaseImpl

@InjectViewState
class BonusesTypeVipPresenter (
    val bonusesInteractor: LoyaltyProgramUseCaseImpl,
    val router: Router
) : BasePresenter<BonusesTypeVipView>() {

    /**
     * Starts as null, so any code that reads it must handle the case where it has not been set.
     */
    var loyaltyProgram: LoyaltyProgram? = null


    override fun attachView(view: BonusesTypeVipView?) {
        super.attachView(view)

        subscribeSingle(
            single = bonusesInteractor.getLoyaltyProgramInfo(),
            onSuccess = LoyaltyProgramHandler(this, 0),
            onError = LoyaltyProgramHandler(this, 1),
        )

    }

}
