/*
 * Runs the departure map screen, where the user picks a pickup point by moving the map under a
 * pin. On attach it reads the profile to decide whether the user counts as authorized and, for
 * verified users, loads saved addresses and the current order. The location, client-address,
 * picked-address and estimation streams are subscribed once, in onFirstViewAttach. The flags
 * isAuthorized and hasOrder drive updateViewState, which reruns on each order result and each
 * estimation emission, while firstLayoutPending ties onResume, onPause and onCameraMoved together
 * so the layout is shown once and hidden again on pause. Each client address reaching
 * showClientAddress gets the current location, may become the stored pickup and triggers a service
 * load that unlocks the accept and navigation buttons.
 */
package com.gartebex.ui.main.departureAddressMapScreen

import android.location.Location
import com.gartebex.domain.usecases.EstimationsUseCase
import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.models.toLocation
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.Driver
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.MyAddress
import com.gartebex.models.ui.VisibleRectangle
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.navigation.AddressDepartureScreen
import com.gartebex.ui.navigation.AgreementScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.OrderCreationScreen
import com.gartebex.ui.navigation.OrdersListScreen
import events.ClientAddressHolder
import events.EventBus
import geocoding.AddressPickedEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import location.IncludedBinding
import moxy.InjectViewState
import app.order.GeneralUseCases
import app.order.ServiceImpl
import panel.HiddenPanelState
import ru.terrakok.cicerone.Router as b

@InjectViewState
class DepartureMapPresenter(
    locationProvider: IncludedBinding,
    configRepository: ServiceImpl,
    private val addressRepository: GeneralUseCases,
    router: b,
    rxBusCommon: EventBus,
    private val estimationsUseCase: EstimationsUseCase,
    private val profileUseCase: ProfileUseCase,
    private val orderUseCase: OrderUseCase,
    private val authState: GeneralUseCases,
    private val orderProcessingUseCase: OrderProcessingUseCase,
    myAddressesUseCase: MyAddressesUseCase,
) : MapPresenter<DepartureMapView>(myAddressesUseCase, configRepository, locationProvider, rxBusCommon, router) {

    /**
     * Set by the first onResume and never cleared. Because of this, attachView loads the start
     * address only on a later attach.
     */
    private var resumed = false
    /**
     * Whether the user has a current order: getOrder sets it (true for a non-empty list, false on
     * error), and for an unverified user attachView copies profile completeness into it; it picks
     * the drawer or navigateToOrders on the toolbar button and whether initToolbar gets the menu.
     */
    private var hasOrder = false
    /**
     * True when the profile is verified or complete; recomputed on every attach and chooses the
     * address layout over the registration toolbar.
     */
    private var isAuthorized = false
    /**
     * Set by the first centering; after that, location updates no longer move the map, so only the
     * locate-me button recenters it.
     */
    private var locationFetched = false
    private var pendingDistance = 0f
    private var pendingAddress: ClientAddress? = null
    override val allowMapTouch = true
    override val allowMapMove = true
    /**
     * True while the screen's layout is hidden or not yet shown: onResume or a camera move clears
     * it and shows the layout, and onPause hides everything and sets it again; showClientAddress
     * shows the footer only while it is false.
     */
    private var firstLayoutPending = true

    /**
     * Example: a verified user gets saved addresses and the current order requested, plus nearest
     * drivers if onResume has run before; an unverified user with a complete profile gets
     * isAuthorized and hasOrder both true at once, with no request.
     */
    override fun attachView(view: DepartureMapView) {
        super.attachView(view)
        val profileComplete = profileUseCase.isProfileComplete()
        isAuthorized = profileUseCase.isVerified() || profileComplete
        if (profileUseCase.isVerified()) {
            getMyAddresses()
            getOrder()
            if (resumed) {
                loadStartAddress()
            }
        } else {
            hasOrder = profileComplete
            updateViewState()
        }
    }

    override fun detachView(view: DepartureMapView) {
        super.detachView(view)
        val disposable = estimationsDisposable
        if (disposable != null) {
            disposable.dispose()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onBackpressureLatest keeps only the newest fix when the main thread lags, and observeOn
        // moves handling to the main thread, where viewState is used.
        val locationUpdates = locationProvider.locationUpdates.onBackpressureLatest().observeOn(AndroidSchedulers.mainThread())
        val locationSubscriber = locationUpdates.subscribe(
            {
                // Only the first fix centers the map, since centerOnMyLocation sets
                // locationFetched; if onResume has already centered, no update does.
                if (!locationFetched) {
                    centerOnMyLocation()
                }
            },
            { handleError(it) },
        )
        compositeDisposable.add(locationSubscriber)
        // Each client address event, whatever its source, ends in showClientAddress.
        subscribeToEvent(rxBusCommon, ClientAddressHolder::class.java) {
            showClientAddress(it.clientAddress)
        }
        // An address picked on the search screen: the map (and so the pin) goes to it.
        subscribeToEvent(rxBusCommon, AddressPickedEvent::class.java) { event ->
            event.address.position?.let { viewState.moveMapToPoint(it.toLocation()) }
        }
        val estimations = estimationsUseCase.observeEstimations()
        // The estimation values are not read here; each emission just reruns updateViewState.
        val estimationsSubscriber = estimations.observeOn(AndroidSchedulers.mainThread()).subscribe({ updateViewState() }, { handleError(it) })
        compositeDisposable.add(estimationsSubscriber)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // The layout, footer and location button appear only on the first resume after creation or
        // a pause; if the camera moved first, onCameraMoved has already cleared the flag and this
        // block, centering included, is skipped.
        if (firstLayoutPending) {
            firstLayoutPending = false
            if (isAuthorized) {
                viewState.showLayoutAddress()
            } else {
                viewState.showToolbarRegistration()
            }
            viewState.showFooter()
            viewState.showLocationButton()
            centerOnMyLocation()
        }
    }

    override fun onPause() {
        // Popups are hidden on every pause; the rest is undone only if it was shown, and resetting
        // the flag lets the next resume show it again.
        hideAllPopups()
        if (!firstLayoutPending) {
            firstLayoutPending = true
            val state = viewState
            if (isAuthorized) {
                state.hideLayoutAddress()
            } else {
                state.hideToolbarRegistration()
            }
            state.hideDrivers()
            state.hideMessage()
            state.hideLocationButton()
            state.hideFooter()
            state.updatePin(HiddenPanelState)
        }
    }

    override fun onMapSizeChanged(width: Int, height: Int) {
        viewState.updatePinPosition(width, height)
    }

    /** Where the pin comes to rest is the place picked: the address found there takes its position. */
    override fun onMapIdle(centerLocation: Location, visibleRectangle: VisibleRectangle?) {
        // Stored before the base handling runs, so anything it triggers that reads the current
        // location sees this center.
        locationProvider.setLastLocation(centerLocation)
        super.onMapIdle(centerLocation, visibleRectangle)
    }

    override fun onCameraMoved(location: Location, rectangle: VisibleRectangle?) {
        super.onCameraMoved(location, rectangle)
        // Only the address layout or registration toolbar is shown here; the footer, location
        // button and centering stay with onResume, whose block this flag now skips until the next
        // pause.
        if (firstLayoutPending) {
            firstLayoutPending = false
            if (isAuthorized) {
                viewState.showLayoutAddress()
            } else {
                viewState.showToolbarRegistration()
            }
        }
    }

    /**
     * An unverified user takes router.d() and a verified one with a current order takes
     * router.c(); only a verified user without an order is sent to OrdersListScreen.
     */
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
        subscribeSingle(
            myAddressesUseCase.getAddresses() as Single<List<MyAddress>>,
            { viewState.showMyAddresses(it) },
            { handleError(it) },
        )
    }

    private fun getOrder() {
        // Any non-empty list counts as an order; on failure the screen acts as if there were none,
        // so the toolbar menu is offered.
        subscribeSingle(
            orderProcessingUseCase.getCurrentOrder() as Single<List<*>>,
            { currentOrders ->
                hasOrder = currentOrders.isNotEmpty()
                updateViewState()
            },
            {
                hasOrder = false
                updateViewState()
            },
        )
    }

    /**
     * Example: authorized without an order gives the toolbar on, initToolbar(true) and the address
     * layout shown; a guest gets the toolbar off and the layout hidden. A "stub" service kind also
     * shows the service model's message, or an empty one when it has none.
     */
    private fun updateViewState() {
        val state = viewState
        state.toggleToolbar(isAuthorized)
        // The toolbar's menu is set only for authorized users, so a guest keeps whatever toolbar
        // was last set.
        if (isAuthorized) {
            state.initToolbar(!hasOrder)
            state.showLayoutAddress()
        } else {
            state.hideLayoutAddress()
        }
        if (configRepository.getServiceKind() == "stub") {
            state.showMessage(configRepository.dataSource.appStateDataSourceImpl.serviceModel.get()?.message.orEmpty())
        }
    }

    private fun loadStartAddress() {
        // Fetches the nearest drivers for a null argument and draws their positions; on failure
        // its message is shown instead, empty when it has none.
        subscribeSingle(
            addressRepository.getNearestDrivers(null) as Single<List<Driver>>,
            { viewState.updateDriverPosition(it) },
            { viewState.showMessage(it.message.orEmpty()) },
        )
    }

    private fun centerOnMyLocation() {
        // Set first, so the location stream stops recentering whether this call came from
        // onResume, the stream or the button; the locate-me button state is then rechecked on each
        // centering.
        locationFetched = true
        val location = locationProvider.getLastKnownLocation()
        val state = viewState
        state.updatePositionOfCurrentLocationMarker(location)
        state.moveMapToPoint(location)
        showAuthState()
    }

    override fun showClientAddress(clientAddress: ClientAddress) {
        val selected = pendingAddress ?: clientAddress
        pendingAddress = null
        val device = locationProvider.getCurrentLocation()
        // The chosen address gets the position the screens work from (getCurrentLocation: the
        // place picked last, else the device's), whatever it held before.
        selected.address.position = GpsPosition(
            device.latitude,
            device.longitude,
        )
        // Example: a stored pickup 30 m from the current location is kept; one 80 m away, or none
        // at all, is replaced by selected. The distance is measured from the current location,
        // which selected now holds too.
        val stored = orderUseCase.getClientAddress()
        val storedLocation = stored?.address?.position?.toLocation()
        // The stored pickup is replaced only when it is missing or more than 50 m away from it.
        if (storedLocation == null || storedLocation.distanceTo(device) > 50f) {
            orderUseCase.setPickup(selected)
        }
        val mapName = selected.address.pinMapName
        viewState.updatePinAddress(mapName)
        // While the layout is hidden (paused or not yet shown) the pin name changes but the footer
        // stays hidden.
        if (!firstLayoutPending) {
            viewState.showFooter()
        }
        // Runs after every address, so the buttons unlock only once the service loads; on failure
        // they stay as they were and the error's message is shown.
        getConfig()
    }

    private fun getConfig() {
        subscribeSingle(
            configRepository.loadService(),
            { viewState.unlockAcceptAndNavigationButtons() },
            { viewState.showMessage(it.message.orEmpty()) },
        )
    }

    private fun showAuthState() {
        val auth = authState
        // Both permissions are needed; missing either one disables the button.
        if (auth.isBackgroundPermissionGranted() && auth.isLocationPermissionGranted()) {
            viewState.enableMyLocationButton()
        } else {
            viewState.disableMyLocationButton()
        }
    }

    /** The toolbar's button: the menu for a client without an order, otherwise the way back. */
    override fun onBackPressed() {
        // Trace: a guest goes to navigateToOrders and, being unverified, to router.d(); an
        // authorized user with an order who is verified goes to router.c().
        if (isAuthorized && !hasOrder) viewState.openDrawer() else navigateToOrders()
    }

    fun onLocateMeClicked() = centerOnMyLocation()

    /** A saved address becomes the pickup, and the map goes to it. */
    fun onMyAddressSelected(myAddress: MyAddress) {
        // The picked place, as for a search result: showClientAddress gives it to the address.
        val position = myAddress.clientAddress.address.position?.toLocation()
        position?.let { locationProvider.setLastLocation(it) }
        setClientAddress(myAddress.clientAddress)
        // With no saved position, neither the last location nor the map changes, but the address
        // is still set.
        position?.let { viewState.moveMapToPoint(it) }
    }

    /**
     * "departureMapFragment" is also the key FailScreenFragment matches on retry to reopen the
     * departure map or one-screen order creation.
     */
    fun openAddressSearch() = router.navigateTo(AddressDepartureScreen(GeocodingScreenData("addressDepartureFragment", "departureMapFragment")))

    /** A guest signs in first (the agreement comes before the login); a client goes on to the order. */
    fun onAcceptClicked() {
        if (isAuthorized) router.navigateTo(OrderCreationScreen()) else onLoginClicked()
    }

    /**
     * The agreement screen gets this screen's key, the same one the fail screen handles.
     */
    fun onLoginClicked() = router.navigateTo(AgreementScreen("departureMapFragment"))
}
