package com.gartebex.ui.main.bonuses.registration

import app.dispatch.MultiActionFunction0
import com.gartebex.models.network.ParamsReferralCodeNetworkModel
import com.gartebex.ui.common.base.BasePresenter
import app.ui.animation.parseApiError
import events.BonusUpdateEvent
import events.EventBus
import logging.Logger
import moxy.InjectViewState
import app.order.LoyaltyProgramUseCaseImpl
import ru.terrakok.cicerone.Router

/**
 * Sends the registration screen's referral code to the loyalty program; the fragment's handlers call it.
 */
@InjectViewState
class BonusesRegistrationPresenter(
        val interactor: LoyaltyProgramUseCaseImpl,
        val router: Router,
        val rxBusCommon: EventBus) : BasePresenter<BonusesRegistrationView>() {

    /**
     * Joins the loyalty program with the referral code as typed (empty included); once the server
     * accepts, the menu reloads the program and the program's screen replaces this one. A failure
     * shows its message.
     */
    fun registrationLoyaltyProgram(referralCode: String) {
        subscribeCompletable(
            interactor.dataSource.remoteDataSourceImpl.api.registrationLoyaltyProgram(ParamsReferralCodeNetworkModel(referralCode)),
            { rxBusCommon.postEvent(BonusUpdateEvent()); MultiActionFunction0(this, 19).invoke() },
            { Logger.error(it); viewState.showError(parseApiError(it)?.message ?: it.message.orEmpty()) }
        )
    }
}
