/*
 * Map presenter for MapImplementationView that only adds a screen key. All five constructor
 * dependencies go straight to MapPresenter, which does the work.
 */
package com.gartebex.ui.common.map.mapImplementation

import app.order.ServiceImpl
import location.IncludedBinding
import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.ui.common.map.MapPresenter
import events.EventBus
import moxy.InjectViewState
import ru.terrakok.cicerone.Router as b

@InjectViewState
class MapImplementationPresenter(myAddressesUseCase: MyAddressesUseCase,
                                 serviceImpl: app.order.ServiceImpl,
                                 includedBinding: IncludedBinding,
                                 eventBus: EventBus,
                                 router: ru.terrakok.cicerone.Router) :
        MapPresenter<MapImplementationView>(myAddressesUseCase, serviceImpl, includedBinding, eventBus, router) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This is set after super.onFirstViewAttach returns, so whatever the base class does on
        // first attach runs before screenKey holds this value.
        screenKey = "historyItemDetailsFragment"
    }
}
