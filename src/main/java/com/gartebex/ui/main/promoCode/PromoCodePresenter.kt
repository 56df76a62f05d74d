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
     * The order-creation screen depends on the appVersion2 flag; a screen in navigator, if set, is
     * then passed to router.e.
     */
    fun navigateToOrderCreation() {
        if (featureFlags.appVersion2) {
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
        if (featureFlags.appVersion2) {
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
        // Loads loyaltyProgram once, at the first view attach; a failure shows its message, or an
        // empty one when there is none.
        execute(
            userSession.loyaltyProgram,
            { isAvailable -> needsInitialLoad = isAvailable },
            { viewState.showError(it.message.orEmpty()) }
        )
    }
}
