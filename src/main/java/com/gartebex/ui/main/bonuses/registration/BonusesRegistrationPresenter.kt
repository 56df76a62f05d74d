package com.gartebex.ui.main.bonuses.registration

import app.dispatch.MultiActionFunction0
import com.gartebex.models.network.ParamsReferralCodeNetworkModel
import com.gartebex.ui.common.base.BasePresenter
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
        val router: Router) : BasePresenter<BonusesRegistrationView>() {

    /**
     * Joins the loyalty program with the referral code as typed (empty included); once the server
     * accepts, the VIP bonuses screen replaces this one. A failure is only logged.
     */
    fun registrationLoyaltyProgram(referralCode: String) {
        subscribeCompletable(
            interactor.dataSource.remoteDataSourceImpl.api.registrationLoyaltyProgram(ParamsReferralCodeNetworkModel(referralCode)),
            MultiActionFunction0(this, 19)::invoke,
            { Logger.error(it) }
        )
    }
}
