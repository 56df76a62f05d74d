/*
 * Loads the loyalty program info and sends the single's two outcomes to BonusesTypeBasicHandler
 * instances with selectors 0 and 1.
 */
package com.gartebex.ui.main.bonuses.typeBasic

import obneRio.BonusesTypeBasicHandler as BonusesTypeBasicCallback
import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import app.order.LoyaltyProgramUseCaseImpl
import ru.terrakok.cicerone.Router

@InjectViewState
class BonusesTypeBasicPresenter(val interactor: LoyaltyProgramUseCaseImpl, val router: Router) :
        BasePresenter<BonusesTypeBasicView>() {

    /**
     * Null until something assigns it, because this presenter never sets it itself.
     */
    var loyaltyProgram: LoyaltyProgram? = null

    /**
     * Runs only when the first view attaches, so a view that reattaches does not reload and gets
     * the replayed view state instead.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeSingle(interactor.getLoyaltyProgramInfo(),
                BonusesTypeBasicCallback(this, 0),
                BonusesTypeBasicCallback(this, 1))
    }
}
