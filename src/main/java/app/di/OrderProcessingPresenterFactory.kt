/*
 * Dagger factory that returns a new BonusesPresenter on every get(), built from the loyalty and
 * order use cases, the event bus and the router.
 */
package app.di

import app.module.ApplicationModule
import app.order2.BonusesPresenter
import com.gartebex.domain.usecases.LoyaltyProgramUseCase
import com.gartebex.domain.usecases.OrderUseCase
import dagger.internal.Factory
import dagger.internal.Provider
import events.EventBus
import ru.terrakok.cicerone.Router

class OrderProcessingPresenterFactory(
    applicationModule: ApplicationModule,
    val loyaltyProgramUseCaseProvider: ProviderSwitchFactory,
    val orderUseCaseProvider: Provider<OrderUseCase>,
    val rxBusCommonProvider: Provider<EventBus>,
    val navigatorProvider: Provider<Router>
) : Factory<Any> {

    override fun get(): Any {
        // The cast works only if the ProviderSwitchFactory was built with a switchingField whose
        // case yields a LoyaltyProgramUseCase; any other value throws ClassCastException.
        val loyaltyProgramUseCase = loyaltyProgramUseCaseProvider.get() as LoyaltyProgramUseCase
        val orderUseCase = orderUseCaseProvider.get()
        val rxBusCommon = rxBusCommonProvider.get()
        val router = navigatorProvider.get()
        return BonusesPresenter(loyaltyProgramUseCase, orderUseCase, rxBusCommon, router)
    }
}
