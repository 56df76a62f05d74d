package com.gartebex.ui.main.slidingMenu

import com.gartebex.domain.usecases.HitchhikerUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.models.toTypePaymentMethod
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.BonusesRegistrationScreen
import com.gartebex.ui.navigation.BonusesTypeBasicScreen
import com.gartebex.ui.navigation.BonusesTypeVipScreen
import app.constants2.BonusType
import events.BonusUpdateEvent
import events.EstimationRepository
import events.EventBus
import events.MenuUpdateEvent
import events.ProfileUpdateEvent
import events.ServiceHolder
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import app.order.GeneralUseCases
import usecases.LoyaltyProgramUseCase
import usecases.ServiceUseCase

/**
 * Drives the sliding menu. The view state replays commands to a view that re-attaches.
 */
@InjectViewState
class SlidingMenuPresenter @Inject constructor(
    val router: Router,
    val orderUseCase: OrderUseCase,
    val profileUseCase: ProfileUseCase,
    val tariffUseCase: LoyaltyProgramUseCase,
    val bonusUseCase: GeneralUseCases,
    val promoUseCase: ServiceUseCase,
    val hitchhikerUseCase: HitchhikerUseCase,
    val rxBusCommon: EventBus
) : BasePresenter<SlidingMenuView>() {

    /**
     * Until this is set, openBonusScreen does nothing, because null matches no branch.
     */
    var paymentType: BonusType? = null
    var shareMessage: String? = null

    override fun attachView(view: SlidingMenuView) {
        super.attachView(view)
        // Verified is checked first. A verified client gets the bonus balance loaded; a client
        // whose profile is only complete just sees their info.
        when {
            profileUseCase.isVerified() -> {
                val clientInfo = profileUseCase.getClientInfo()
                viewState.showClientInfo(clientInfo)
                loadBonusBalance()
            }
            profileUseCase.isProfileComplete() -> {
                val clientInfo = profileUseCase.getClientInfo()
                viewState.showClientInfo(clientInfo)
            }
        }

        val action = promoUseCase.getServiceKind()
        handleMenuAction(action)
        viewState.showAppVersion(bonusUseCase.getAppVersion())
    }

    /**
     * A null or unknown action changes nothing beyond the profile-complete empty state.
     */
    fun handleMenuAction(action: String?) {
        when {
            // Runs before the action check, so a complete profile hides the items even for
            // verified clients.
            profileUseCase.isProfileComplete() -> viewState.showEmptyState()
        }
        if (profileUseCase.isVerified()) {
            when (action) {
                "service" -> {
                    val payInfo = orderUseCase.getPaymentMethod().toTypePaymentMethod()
                    viewState.showPaymentMethod(payInfo)
                    loadBonusBalance()
                    // The empty state comes last, so it hides the views again right after the
                    // payment method is shown.
                    viewState.showEmptyState()
                }
                "stub" -> viewState.showConnectionError()
            }
        }
    }

    fun loadBonusBalance() {
        execute(
            tariffUseCase.getLoyaltyProgram(),
            { viewState.showLoyaltyProgram(it) },
            { viewState.showEmptyBonus() }
        )
    }

    fun openBonusScreen() {
        // NONE and UNDEFINE share the message instead of navigating. The method returns even when
        // there is no message.
        when (paymentType) {
            BonusType.NONE,
            BonusType.UNDEFINE -> {
                shareMessage?.let {
                    viewState.shareText(it)
                }
                return
            }
            else -> Unit
        }

        val screenToOpen = when (paymentType) {
            BonusType.BASIC -> BonusesTypeBasicScreen()
            BonusType.REGISTRATION -> BonusesRegistrationScreen()
            BonusType.VIP -> BonusesTypeVipScreen()
            else -> null
        }

        screenToOpen?.let { router.e(it) }
    }

    fun resetBonusBadge() {
        bonusUseCase.resetBonusBadge()
        viewState.hideBonusPanel()
    }

    /**
     * The bus subscriptions are made once per presenter. Each of the five events reloads the
     * balance.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        subscribeToEvent(rxBusCommon, ServiceHolder::class.java) { loadBonusBalance() }

        subscribeToEvent(rxBusCommon, EstimationRepository::class.java) { loadBonusBalance() }

        subscribeToEvent(rxBusCommon, ProfileUpdateEvent::class.java) { loadBonusBalance() }

        subscribeToEvent(rxBusCommon, BonusUpdateEvent::class.java) { loadBonusBalance() }

        subscribeToEvent(rxBusCommon, MenuUpdateEvent::class.java) { loadBonusBalance() }

        loadBonusBalance()

        // On failure the hitchhiking views simply stay in their current state.
        execute(
            hitchhikerUseCase.getPrinonoStatus(),
            { viewState.showHitchhikingViews() },
            { }
        )

        // The badge is reset, and the support panel hidden, on the first attach.
        resetBonusBadge()

        viewState.setMenuItems(ArrayList())
    }
}
