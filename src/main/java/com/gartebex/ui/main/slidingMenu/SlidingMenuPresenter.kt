/*
 * Supplies the side menu with the client's name, payment method, loyalty balance and optional
 * rows, and decides what a bonus tap opens. onFirstViewAttach sets up the bus listeners, loads the
 * loyalty program, queries the hitchhiker status, hides the support row and sets an empty item
 * list. attachView runs on every attach and chooses the profile display and menu layout from
 * whether the profile is verified or complete. loadBonusBalance stores paymentType and
 * shareMessage for openBonusScreen to read, so a bonus tap before the first successful load does
 * nothing. All output goes through viewState.
 */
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
import events.PaymentMethodChangedEvent
import events.EventBus
import events.MenuUpdateEvent
import events.ProfileUpdatedEvent
import events.ServiceHolder
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import app.order.GeneralUseCases
import app.order.LoyaltyProgramUseCaseImpl
import com.gartebex.domain.usecases.ServiceUseCase
import com.gartebex.models.ui.LoyaltyProgram
import io.reactivex.rxjava3.core.Single

@InjectViewState
class SlidingMenuPresenter @Inject constructor(
    val router: Router,
    val orderUseCase: OrderUseCase,
    val profileUseCase: ProfileUseCase,
    val tariffUseCase: LoyaltyProgramUseCaseImpl,
    val bonusUseCase: GeneralUseCases,
    val promoUseCase: ServiceUseCase,
    val hitchhikerUseCase: HitchhikerUseCase,
    val rxBusCommon: EventBus
) : BasePresenter<SlidingMenuView>() {

    /**
     * Null until a loyalty load succeeds. A failed load keeps the earlier value and only shows an
     * empty program.
     */
    var paymentType: BonusType? = null
    var shareMessage: String? = null

    override fun attachView(view: SlidingMenuView) {
        super.attachView(view)
        // Verified wins over complete. A verified client also gets a balance load, a profile that
        // is only complete gets just its name, and a profile that is neither leaves the name row
        // untouched.
        when {
            profileUseCase.isVerified() -> {
                val clientInfo = profileUseCase.getClientInfo()
                viewState.showProfileInfo(clientInfo)
                loadBonusBalance()
            }
            profileUseCase.isProfileComplete() -> {
                val clientInfo = profileUseCase.getClientInfo()
                viewState.showProfileInfo(clientInfo)
            }
        }

        val action = promoUseCase.getServiceKind()
        handleMenuAction(action)
        viewState.showAppInfo(bonusUseCase.getAppVersion())
    }

    fun handleMenuAction(action: String?) {
        when {
            // A complete profile first gets the short menu, and for a verified client "service"
            // widens it again, so a profile that is both complete and verified ends on the full
            // menu. A null or any other action changes nothing more.
            profileUseCase.isProfileComplete() -> viewState.setShortNavigationInterface()
        }
        if (profileUseCase.isVerified()) {
            when (action) {
                "service" -> {
                    val payInfo = orderUseCase.getPaymentMethod().toTypePaymentMethod()
                    viewState.showPayPreference(payInfo)
                    // Together with attachView's own load, one attach of a verified client with
                    // "service" starts two loads, and whichever finishes last sets paymentType.
                    loadBonusBalance()
                    // The full menu comes last, so every client item shows with the payment method.
                    viewState.setFullNavigationInterface()
                }
                "stub" -> viewState.hidePromo()
            }
        }
    }

    fun loadBonusBalance() {
        subscribeSingle(
            tariffUseCase.getLoyaltyProgramInfo(),
            {
                // The program's type decides what the bonus item opens, and its message is what a
                // client outside the program shares.
                paymentType = it.lpType?.let { type -> BonusType.findByLpType(type) } ?: BonusType.UNDEFINE
                shareMessage = it.shareMessage
                // True only for NONE and UNDEFINE, the two types that openBonusScreen answers with
                // the share dialog.
                viewState.showShareAndEarn(paymentType == BonusType.NONE || paymentType == BonusType.UNDEFINE)
                viewState.showBonuses(it)
            },
            { viewState.showBonuses(LoyaltyProgram()) }
        )
    }

    fun openBonusScreen() {
        when (paymentType) {
            BonusType.NONE,
            BonusType.UNDEFINE -> {
                // With no share message stored, the tap does nothing.
                shareMessage?.let {
                    viewState.showShareDialog(it)
                }
                return
            }
            else -> Unit
        }

        // Reached for every other type. Null or an unlisted type maps to null, and no screen
        // opens.
        val screenToOpen = when (paymentType) {
            BonusType.BASIC -> BonusesTypeBasicScreen()
            BonusType.UNREGISTERED -> BonusesRegistrationScreen()
            BonusType.VIP -> BonusesTypeVipScreen()
            else -> null
        }

        screenToOpen?.let { router.e(it) }
    }

    /** The client's hitchhiking tickets, loaded before their screen opens. */
    fun loadTickets(tickets: Single<*>, onSuccess: (Any) -> Unit, onError: (Throwable) -> Unit) {
        subscribeSingle(tickets as Single<Any>, onSuccess, onError)
    }

    fun resetBonusBadge() {
        viewState.hideSupportChat()
    }

    /**
     * The bus subscriptions are made once per presenter. Each of the five events reloads the
     * balance; a changed payment method or profile is shown too.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        subscribeToEvent(rxBusCommon, ServiceHolder::class.java) { loadBonusBalance() }

        subscribeToEvent(rxBusCommon, PaymentMethodChangedEvent::class.java) {
            // The payment icon is refreshed from the stored method before the balance reloads.
            viewState.showPayPreference(orderUseCase.getPaymentMethod().toTypePaymentMethod())
            loadBonusBalance()
        }

        subscribeToEvent(rxBusCommon, ProfileUpdatedEvent::class.java) {
            viewState.showProfileInfo(profileUseCase.getClientInfo())
            loadBonusBalance()
        }

        subscribeToEvent(rxBusCommon, BonusUpdateEvent::class.java) { loadBonusBalance() }

        subscribeToEvent(rxBusCommon, MenuUpdateEvent::class.java) { loadBonusBalance() }

        loadBonusBalance()

        subscribeSingle(
            hitchhikerUseCase.getPrinonoStatus() as Single<Any>,
            { enabled -> if (enabled == true) viewState.showHitchhiker() else viewState.hideHitchhiker() },
            { viewState.hideHitchhiker() }
        )

        resetBonusBadge()

        // An empty list, so the menu's recycler view starts with no items.
        viewState.setMenuItems(ArrayList())
    }
}
