package com.gartebex.ui.main.bonuses.registration

import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import app.order.LoyaltyProgramUseCaseImpl
import ru.terrakok.cicerone.Router

/**
 * Holds only its dependencies; the fragment's handlers and view state drive the actual behaviour.
 */
@InjectViewState
class BonusesRegistrationPresenter(
        val interactor: LoyaltyProgramUseCaseImpl,
        val router: Router) : BasePresenter<BonusesRegistrationView>()
