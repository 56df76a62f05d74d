package com.gartebex.ui.main.searchOnMapScreen

import android.location.Location
import app.order.ServiceImpl
import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.toLocation
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.navigation.SearchOnMapScreenData
import events.EventBus
import location.IncludedBinding
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

/**
 * Picks an address by moving the map: the map base finds the address under the centre pin and
 * hands it to showClientAddress; the done click (FragmentClickListener) gives clientAddress to
 * the screen named by screenData.
 */
@InjectViewState
class SearchOnMapPresenter(
    router: Router,
    serviceImpl: ServiceImpl,
    val locationRepository: IncludedBinding,
    val orderUseCase: OrderUseCase,
    val processingOrderUseCase: OrderProcessingUseCase,
    val departureAddressEvents: EventBus,
    myAddressesUseCase: MyAddressesUseCase
) : MapPresenter<SearchOnMapView>(myAddressesUseCase, serviceImpl, locationRepository, departureAddressEvents, router) {

    /**
     * Where the picked address goes; set from the screen's arguments, null when it has none.
     */
    var screenData: SearchOnMapScreenData? = null

    /**
     * The address under the pin, null until one is found.
     */
    var clientAddress: ClientAddress? = null

    /**
     * The address is picked by moving the map, so touch and move stay allowed.
     */
    override val allowMapTouch = true
    override val allowMapMove = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        screenKey = "searchOnMapFragment"
        // Hidden until showClientAddress shows it for the first address found.
        viewState.hideDoneButton()
        // An address being edited opens the map at its place, otherwise at the rider's.
        val location = screenData?.myAddress?.clientAddress?.address?.position?.toLocation()
            ?: locationRepository.getLastKnownLocation()
        updateLocation(location)
    }

    fun updateLocation(location: Location) {
        viewState.moveMapToPointInSearchOnMapScreen(location)
    }

    override fun showClientAddress(clientAddress: ClientAddress) {
        // Stored before the view is updated, so a done click reads the newest address.
        this.clientAddress = clientAddress
        viewState.setAddressName(clientAddress.address.pinMapName)
        viewState.showAddressText()
        viewState.showDoneButton()
    }
}
