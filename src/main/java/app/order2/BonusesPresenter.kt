/*
 * Tracks which bonus-payment option is selected and what the loyalty capabilities allow. It also
 * pushes the matching button visibility and paid amount to an attached fragment. Until
 * capabilities are assigned, the presenter uses a zero-balance default. refreshState clears the
 * selection and redraws the view from that default or assigned state.
 */
package app.order2

import app.constants2.CapabilityType
import com.gartebex.domain.usecases.LoyaltyProgramUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.ui.BonusesCapabilities
import io.reactivex.rxjava3.disposables.CompositeDisposable
import events.EventBus
import java.math.BigDecimal
import ru.terrakok.cicerone.Router

class BonusesPresenter(
    val loyaltyProgram: LoyaltyProgramUseCase,
    val orderUseCase: OrderUseCase,
    val preferences: EventBus,
    val router: Router
) {

    companion object {
        val DEFAULT_CAPABILITIES = BonusesCapabilities(
            type = CapabilityType.VOLUNTARY,
            balance = BigDecimal.ZERO,
            min = BigDecimal.ZERO,
            max = BigDecimal.ZERO
        )
    }
    /**
     * The next option is selectable only if it exists and the balance covers it. Example:
     * selectedIndex -1, options [10, 20] and balance 15 check index 0, and 15 >= 10 gives true.
     */
    fun canSelectNextOption(options: Array<BigDecimal>): Boolean {
        return options.size > selectedIndex + 1 &&
                capabilities.balance >= options[selectedIndex + 1]
    }
    var view: BonusPaymentFragment? = null
    val counter = CompositeDisposable()

    var capabilities: BonusesCapabilities = DEFAULT_CAPABILITIES

    /**
     * -1 means no option is chosen, so the next candidate is index 0.
     */
    var selectedIndex = -1
    var initialized = false

    fun refreshState() {
        selectedIndex = -1
        // Every view call is skipped while no fragment is attached.
        view?.setMinusBonusVisible(false)

        // When options is null, the plus button's visibility is left as it was.
        capabilities.options?.let { options ->
            view?.setPlusBonusVisible(canSelectNextOption(options))
        }

        // Reset the amount paid with bonuses
        view?.showBalanceForPay(BigDecimal(0))
    }
}
