package com.gartebex.ui.main.departureAddressMapScreen

import android.location.Location
import com.gartebex.domain.usecases.EstimationsUseCase
import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.models.toLocation
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.VisibleRectangle
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.navigation.OrdersListScreen
import events.ClientAddressHolder
import events.EventBus
import io.reactivex.rxjava3.internal.operators.flowable.j0_2
import location.IncludedBinding
import moxy.InjectViewState
import app.order.GeneralUseCases
import app.order.ServiceImpl
import panel.HiddenPanelState
import ru.terrakok.cicerone.Router as b

/**
 * Presenter for the departure map. It keeps authorization, order and layout flags and pushes them
 * to the view state.
 */
@InjectViewState
class DepartureMapPresenter(
    private val locationProvider: IncludedBinding,
    private val configRepository: ServiceImpl,
    private val addressRepository: GeneralUseCases,
    private val router: b,
    private val rxBusCommon: EventBus,
    private val estimationsUseCase: EstimationsUseCase,
    private val profileUseCase: ProfileUseCase,
    private val orderUseCase: OrderUseCase,
    private val authState: GeneralUseCases,
    private val orderProcessingUseCase: OrderProcessingUseCase,
    private val myAddressesUseCase: MyAddressesUseCase,
) : MapPresenter<DepartureMapView>(myAddressesUseCase, configRepository, locationProvider, rxBusCommon, router) {

    /**
     * Set by the first onResume and never cleared. Because of this, attachView loads the start
     * address only on a later attach, and onResume's first-layout block never runs a second time.
     */
    private var resumed = false
    private var hasOrder = false
    private var isAuthorized = false
    /**
     * Once true, location updates no longer recenter the map. Whichever comes first, an update or
     * onResume, does the only automatic centering.
     */
    private var locationFetched = false
    private var pendingDistance = 0f
    private var pendingAddress: ClientAddress? = null
    override val allowMapTouch = true
    override val allowMapMove = true
    /**
     * True while the panels are in their reset layout. onResume or the first camera move clears it
     * and shows the panels; onPause sets it again and hides them, so each sequence runs once per
     * pause cycle.
     */
    private var firstLayoutPending = true

    override fun attachView(view: DepartureMapView) {
        super.attachView(view)
        val profileComplete = profileUseCase.isProfileComplete()
        // A complete but unverified profile still counts as authorized. Only a verified profile
        // loads saved addresses and the current order.
        isAuthorized = profileUseCase.isVerified() || profileComplete
        if (profileUseCase.isVerified()) {
            getMyAddresses()
            getOrder()
            if (resumed) {
                loadStartAddress()
            }
        } else {
            // Without verification no order is fetched, so hasOrder takes the profile-complete
            // flag instead.
            hasOrder = profileComplete
            updateViewState()
        }
    }

    override fun detachView(view: DepartureMapView) {
        super.detachView(view)
        // Read once into a local so the null check and the dispose call see the same value.
        val disposable = estimationsDisposable
        if (disposable != null) {
            m8.c_2.dispose(disposable)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val locationUpdates = locationProvider.locationUpdates.d().c(i8.b.a())
        val onError = n8.i.e
        val locationSubscriber = w8.c_2(
            {
                if (!locationFetched) {
                    centerOnMyLocation()
                }
            },
            onError,
            j0_2.INSTANCE,
        )
        locationUpdates.e(locationSubscriber)
        compositeDisposable.b(locationSubscriber)
        observeEvent(rxBusCommon, ClientAddressHolder::class.java) {
            showClientAddress(it.clientAddress)
        }
        val estimations = estimationsUseCase.observeEstimations()
        // Each estimation emission re-applies the whole view state, not only the estimation part.
        val estimationsSubscriber = w8.c_2({ updateViewState() }, onError, j0_2.INSTANCE)
        estimations.e(estimationsSubscriber)
        compositeDisposable.b(estimationsSubscriber)
    }

    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
            // onCameraMoved may have cleared this flag first. In that case the pin, map controls
            // and initial centering are skipped here.
            if (firstLayoutPending) {
                firstLayoutPending = false
                if (isAuthorized) {
                    viewState.showClientPanel()
                } else {
                    viewState.showGuestHints()
                }
                viewState.showMapPin()
                viewState.setupMapControls()
                centerOnMyLocation()
            }
        }
    }

    override fun onPause() {
        // Popups are hidden on every pause, even when the layout is already reset.
        hideAllPopups()
        // A second pause without a layout in between changes nothing further.
        if (!firstLayoutPending) {
            firstLayoutPending = true
            val state = viewState
            if (isAuthorized) {
                state.showGuestPanel()
            } else {
                state.hideGuestHints()
            }
            state.resetRoute()
            state.showStubWarning()
            state.hideRouteInfo()
            state.hideKeyboard()
            state.hideAddressPanel()
            state.hideEstimation()
            state.setPanelState(HiddenPanelState)
        }
    }

    override fun onMapSizeChanged(width: Int, height: Int) {
        viewState.setMapSize(width, height)
    }

    override fun onCameraMoved(location: Location, rectangle: VisibleRectangle?) {
        super.onCameraMoved(location, rectangle)
        // A camera move can show the panels before onResume does.
        if (firstLayoutPending) {
            firstLayoutPending = false
            if (isAuthorized) {
                viewState.showClientPanel()
            } else {
                viewState.showGuestHints()
            }
        }
    }

    fun navigateToOrders() {
        val verified = profileUseCase.isVerified()
        if (!verified) {
            router.d()
        } else {
            if (hasOrder) {
                router.c()
            } else {
                router.i(OrdersListScreen())
            }
        }
    }

    private fun getMyAddresses() {
        execute(
            myAddressesUseCase.getAddresses(),
            { viewState.showSavedAddresses(it) },
            { },
        )
    }

    private fun getOrder() {
        execute(
            orderProcessingUseCase.getCurrentOrder(),
            { currentOrder ->
                hasOrder = currentOrder != null
                updateViewState()
            },
            {
                hasOrder = false
                updateViewState()
            },
        )
    }

    private fun updateViewState() {
        val state = viewState
        state.setClientMode(isAuthorized)
        // Driver mode is sent only for authorized users, so a guest keeps whatever driver mode was
        // last set.
        if (isAuthorized) {
            state.setDriverMode(hasOrder)
            state.showClientPanel()
        } else {
            state.showGuestPanel()
        }
        // The stub warning is only ever shown here, never hidden.
        if (configRepository.getServiceKind() == "stub") {
            state.showStubWarning()
        }
    }

    private fun loadStartAddress() {
        execute(
            addressRepository.getNearestDrivers(null),
            { pendingDistance = it },
            { viewState.showError(it.message.orEmpty()) },
        )
    }

    private fun centerOnMyLocation() {
        // Set before the location is read, so updates arriving meanwhile do not center again.
        locationFetched = true
        val location = locationProvider.getLastKnownLocation()
        val state = viewState
        state.centerOnLocation(location)
        state.moveCameraToLocation(location)
        showAuthState()
    }

    override fun showClientAddress(clientAddress: ClientAddress) {
        // A pending address takes precedence over the argument and is used only once.
        val selected = pendingAddress ?: clientAddress
        pendingAddress = null
        val device = locationProvider.getCurrentLocation()
        // The chosen address always gets the device's current position, whatever it held before.
        selected.address.position = GpsPosition(
            device.latitude,
            device.longitude,
        )
        val stored = orderUseCase.getClientAddress()
        val storedLocation = stored?.address?.position?.toLocation()
        // The stored pickup is replaced only when it is missing or more than 50 m away from the device.
        if (storedLocation == null || storedLocation.distanceTo(device) > 50f) {
            orderUseCase.setPickup(selected)
        }
        val mapName = selected.address.pinMapName
        viewState.setPinName(mapName)
        // While the layout is reset, onResume shows the pin instead.
        if (!firstLayoutPending) {
            viewState.showMapPin()
        }
        getConfig()
    }

    private fun getConfig() {
        execute(
            configRepository.loadService(),
            { viewState.showOrderButton() },
            { viewState.showError(it.message.orEmpty()) },
        )
    }

    private fun showAuthState() {
        val auth = authState
        // The login button needs both permissions; if either is missing it is hidden.
        if (auth.isBackgroundPermissionGranted() && auth.isLocationPermissionGranted()) {
            viewState.showLoginButton()
        } else {
            viewState.hideLoginButton()
        }
    }
}
