package com.gartebex.ui.main.promoCode

import com.gartebex.domain.usecases.PromoCodeUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrderCreationScreen
import app.order.GeneralUseCases
import app.order.LoyaltyProgramUseCaseImpl
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ui.promocode.PromoCodeCallbacks

@InjectViewState
class PromoCodePresenter(
    val promoCodeUseCase: PromoCodeUseCase,
    val userSession: LoyaltyProgramUseCaseImpl,
    val featureFlags: GeneralUseCases,
    val router: Router
) : BasePresenter<PromoCodeView>() {

    var navigator: SupportAppScreen? = null

    var needsInitialLoad = true

    /**
     * The order-creation screen depends on the one-screen flag; a screen in navigator, if set, is
     * then passed to router.e.
     */
    fun navigateToOrderCreation() {
        if (featureFlags.isOneScreenOrderCreation()) {
            router.f(OneScreenOrderCreation())
        } else {
            router.f(OrderCreationScreen())
        }
        // With no navigator, only the order-creation step is taken.
        val screen = navigator ?: return
        router.e(screen)
    }

    /**
     * Chooses the same screen by flag as navigateToOrderCreation but calls router.i, with no extra
     * navigator step.
     */
    fun replaceWithOrderCreation() {
        if (featureFlags.isOneScreenOrderCreation()) {
            router.i(OneScreenOrderCreation())
        } else {
            router.i(OrderCreationScreen())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden through the view state when the presenter is destroyed.
        viewState.hideKeyboard()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loads the loyalty program once, at the first view attach: its type picks the bonuses screen
        // to open after a promo code; a failure picks it from the error code.
        subscribeSingle(
            userSession.getLoyaltyProgramInfo(),
            PromoCodeCallbacks(this, 2),
            PromoCodeCallbacks(this, 3)
        )
    }
}
