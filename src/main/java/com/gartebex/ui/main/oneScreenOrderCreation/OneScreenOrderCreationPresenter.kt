/*
 * Drives a single order-creation screen over a map. It reads the draft order from orderUseCase and
 * pushes the pickup, destinations, route, payment, bonuses and order time to the view, and it
 * sends taps to other screens through the router. previousAddresses holds the destinations last
 * drawn as a route: updateAddressesView compares it with the current list to decide whether to
 * redraw, and onResume clears it so every resume redraws. attachView sets isAuthorized and isGuest
 * before anything else reads them, and those flags decide how onOrderClicked and refreshButtons
 * behave. Asynchronous results go to OrderCreationHandler and OrderCreationConsumer instances,
 * each selected by a number, and the subscriptions are kept in compositeDisposable.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import android.location.Location

import location.IncludedBinding

import com.google.android.gms.cloudmessaging.p_2
import com.google.firebase.crashlytics.internal.common.q_2
import com.gartebex.client.by7204.R
import com.gartebex.domain.usecases.EstimationsUseCase
import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.toLocation
import com.gartebex.models.toPreferencesModel
import com.gartebex.models.toTypePaymentMethod
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.BonusesCapabilities
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.MainInterface
import com.gartebex.models.ui.PickupPointMarker
import com.gartebex.models.ui.VisibleRectangle
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.navigation.AgreementScreen
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.AddressDetailsEditScreen
import com.gartebex.ui.navigation.DestinationAddressesScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.PaymentSelectionScreen
import com.gartebex.ui.navigation.RangeOptionsScreen
import com.gartebex.ui.navigation.ReplenishmentSelectionScreen
import com.gartebex.ui.navigation.TimePickerScreen

import app.dispatch.MultiActionFunction1
import app.orderCreation.listeners.ErrorLogger
import app.orderCreation.listeners.LocationUpdateConsumer
import app.orderCreation.listeners.OrderCreationConsumer
import app.orderCreation.listeners.OrderCreationHandler

import app.ui.callbacks.Choice

import events.EventBus
import events.OrderCreationEvent
import events.ClientAddressHolder
import events.OrderResetEvent

import app.order.GeneralUseCases
import app.order.LoyaltyProgramUseCaseImpl
import app.order.PayInfoImpl
import app.order.ServiceImpl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import ru.terrakok.cicerone.Router as b

import java.math.BigDecimal

import moxy.InjectViewState

import app.constants2.CapabilityType

@InjectViewState
class OneScreenOrderCreationPresenter(
    rxBusCommon: EventBus,
    val orderUseCase: OrderUseCase,
    val connectivity: GeneralUseCases,
    private val profileUseCase: ProfileUseCase,
    private val paymentUseCase: LoyaltyProgramUseCaseImpl,
    private val bonusUseCase: PayInfoImpl,
    router: b,
    val preferences: ServiceImpl,
    locationProvider: IncludedBinding,
    private val estimationsUseCase: EstimationsUseCase,
    private val orderProcessingUseCase: OrderProcessingUseCase,
    private val tariffsUseCase: GeneralUseCases,
    myAddressesUseCase: MyAddressesUseCase
) : MapPresenter<OneScreenOrderCreationView>(myAddressesUseCase, preferences, locationProvider, rxBusCommon, router) {
    /**
     * Camera zoom that updateRoute applies before drawing; it starts at 0.
     */
    var zoom = 0F

    override val allowMapTouch: Boolean = true
    override val allowMapMove: Boolean = true

    /**
     * Destinations last drawn as a route; while it is empty the screen is in pin mode, and the
     * camera, pickup-point and click logic branch on that.
     */
    val previousAddresses = ArrayList<Address>()
    /**
     * Route points given to updateRoute; its first and last entries stand for the route's two
     * ends.
     */
    val destinationMarkers = ArrayList<GpsPosition>()

    /**
     * When true, updateRoute shows the user's position instead of moving the camera or showing
     * markers.
     */
    var useCurrentLocation = false
    /**
     * Set in attachView; a null from profileUseCase counts as false, because each flag is compared
     * with true.
     */
    var isAuthorized = false
    var isGuest = false
    /**
     * Set to isGuest for users who aren't authorized; while true, refreshButtons keeps the pickup
     * control disabled.
     */
    var isOrderLocked = false
    /**
     * Set on the first onResume; from then on attachView requests the nearest drivers for
     * authorized users.
     */
    var isMapPending = false
    var isFirstLaunch = true
    /**
     * True once the pickup has been applied or the camera has been moved to it; showClientAddress
     * applies an address only while this is false, and onMapStopped resets it.
     */
    var isAddressSet = false
    var isPending = false
    /**
     * Checked by onOrderClicked to decide whether the bonus dialog appears before ordering.
     */
    var bonuses: BonusesCapabilities? = null
    var mainInterface: MainInterface? = null
    /**
     * Guard that lets createOrder start the order request only while it is false.
     */
    var isSubscribed = false
    /**
     * When set, applyAddress uses it instead of its argument, and clears it after a single use.
     */
    var pendingAddress: ClientAddress? = null
    /**
     * Holds the service-loading subscription from subscribeToPayment, which disposes the previous
     * one first so that only one load runs at a time.
     */
    var locationDisposable: Disposable? = null
    /**
     * Set when showClientAddress finds a drawn route, and cleared when updateRoute receives no
     * addresses.
     */
    var isRouteMode = false
    var isMenuMode = true
    /** In menu mode the toolbar shows the menu icon: its click opens the drawer instead of leaving. */
    val isExitConfirmationRequired: Boolean
        get() = isMenuMode
    var isScreenResumed = false
    /**
     * Lets selectPickupPoint ignore a tap on the point that is already selected.
     */
    var selectedPickupPointId: Long? = null
    /**
     * The personal account is loaded at most once, on the first order tap when card payment is
     * allowed.
     */
    var isPaymentChecked = false
    /**
     * Makes the camera jump to the user only once: onResume and onCameraMoved clear it, and
     * onMapStopped sets it again.
     */
    var isFirstAttach = true

    fun updateRouteVisibility() {
        // Both the location and the background permission must be granted before the my-location
        // button is enabled.
        if (connectivity.isLocationPermissionGranted() && connectivity.isBackgroundPermissionGranted()) viewState.enableMyLocationButton() else viewState.disableMyLocationButton()
    }

    fun createOrder() {
        // A second tap while the flag is set returns at once, so no duplicate order request is
        // started.
        if (isSubscribed) return
        isSubscribed = true
        // Result is delivered on the main thread
        val observer = orderUseCase.getOrderObservable().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderCreationConsumer(this, 1), OrderCreationConsumer(this, 2))
        // Kept in compositeDisposable together with the presenter's other subscriptions.
        compositeDisposable.add(observer)
    }

    fun updateAddressesView() {
        val addresses = orderUseCase.getAddresses()
        if (addresses.isNotEmpty()) {
            viewState.showAddAddressIcon()
            viewState.setMapPaddingTop(R.color.colorTextDark)
            // Builds the destination label from each address's geocoding name, using the order
            // comment when a name is blank; with names "Lenina 1" and blank and the comment
            // "gate", the label becomes "Lenina 1 # gate".
            var addressRoute = ""
            if (addresses.size > 1) {
                val builder = StringBuilder()
                addresses.forEachIndexed { index, address ->
                    builder.append(if (address.geocodingName.first.isNotBlank()) address.geocodingName.first else orderUseCase.getComment())
                    // No separator follows the last address, and trim then strips surrounding
                    // whitespace.
                    builder.append(if (index != addresses.size - 1) " # " else "")
                }
                addressRoute = builder.toString().trim()
            } else {
                addressRoute = addresses[0].geocodingName.first.takeUnless { it.isBlank() } ?: orderUseCase.getComment()
            }
            // The first destination's city name, if any, is passed to showError2.
            addresses.firstOrNull()?.city?.name?.let { viewState.showError2(it) }
            viewState.showStatus(addresses.size, addressRoute)
        } else {
            viewState.hideCityDestinationAddress()
            viewState.hideAddAddressIcon()
            viewState.setMapPadding(R.string.to_vojge)
        }
        val pickupPoint = orderUseCase.getClientAddress()
        if (pickupPoint != null) {
            // The camera is moved to the pickup only while no route is drawn, so that it doesn't
            // pull away from a shown route.
            if (previousAddresses.isEmpty()) {
                pickupPoint.address.position?.toLocation()?.let { coordinates ->
                    (viewState as OneScreenOrderCreationView).moveCameraToLocation(coordinates)
                }
                isAddressSet = true
            }
            viewState.showClientAddress(
                pickupPoint, orderUseCase.hasStops())
            if (orderUseCase.hasStops()) {
                addresses.firstOrNull()?.city?.name?.let { viewState.showError2(it) }
            }
        }
        updateOrderInfo()
        val addressesNow = orderUseCase.getAddresses()
        // Redraws when the counts differ, when the cache is empty, or when any coordinate differs
        // at the same index; the size check comes first, so the indexed lookup stays in range.
        // Cached [(1,2)] against current [(1,2)] skips the redraw, while [(1,3)] triggers it; two
        // empty lists still call updateRoute, which switches back to pin mode.
        if (previousAddresses.size != addressesNow.size || previousAddresses.isEmpty() || previousAddresses.indices.any { index ->
                previousAddresses[index].position?.lat != addressesNow[index].position?.lat || previousAddresses[index].position?.lon != addressesNow[index].position?.lon
            }) {
            previousAddresses.clear()
            previousAddresses.addAll(orderUseCase.getAddresses())
            updateRoute(previousAddresses, destinationMarkers)
        }
    }

    fun loadTariffs() {
        // Without cached tariffs the service is reloaded instead, and nothing else happens.
        val tariffs = preferences.getTariffsUi() ?: run {
            subscribeToPayment()
            return
        }

        if (orderUseCase.getTariff() != null) {
            // Nearest drivers are requested only if the selected tariff is in the list;
            // updateRoutes still runs and gets -1 from indexOfFirst when it is missing.
            val selectedTariff = tariffs.firstOrNull { it.id == orderUseCase.getTariff()?.id }
            selectedTariff?.let {
                subscribeSingle(
                    tariffsUseCase.getNearestDrivers(it.id) as Single<Any>,
                    onSuccess = OrderCreationHandler(this, 8),
                    onError = OrderCreationHandler(this, 9)
                )
            }
            (viewState as OneScreenOrderCreationView).updateRoutes(tariffs.indexOfFirst { it.id == orderUseCase.getTariff()?.id }, tariffs)
        }
    }

    fun subscribeToPayment() {
        locationDisposable?.dispose()
        // Loads the service, converts it with toUiModel, and hands success and failure to handlers
        // 6 and 7.
        locationDisposable = createSubscription(
            preferences.loadService().map { it.toUiModel() },
            OrderCreationHandler(this, 6),
            OrderCreationHandler(this, 7)
        )
    }

    fun onOrderClicked() {
        // Guests skip every check and order directly.
        if (isGuest) {
            createOrder()
            return
        }
        // The ADVANCED interface needs at least one destination before an order can be placed.
        if (previousAddresses.isEmpty() && mainInterface == MainInterface.ADVANCED) {
            (viewState as OneScreenOrderCreationView).setMapPaddingBottom(R.string.choose_address_destination)
            return
        }
        if (isAuthorized) {
            // On the first tap with card payment allowed, only the personal account is loaded, and
            // this tap places no order.
            if (!isPaymentChecked && (preferences.getCardPaymentAllowed() == true)) {
                isPaymentChecked = true
                subscribeSingle(
                    bonusUseCase.loadPersonalAccount(),
                    OrderCreationHandler(this, 1),
                    MultiActionFunction1(15)
                )
            } else {
                val noPayment = preferences.getLpType() == "none"
                // Bonuses apply only when the method isn't "contractor" and the loyalty type isn't
                // "none".
                if (orderUseCase.getPaymentMethod().kind != "contractor" && !noPayment) {
                    bonuses?.let {
                        if (it.type == CapabilityType.VOLUNTARY) {
                            val min = it.min
                            // For VOLUNTARY the dialog opens when min is not above the balance;
                            // with min 50 and balance 120 it opens and no order is placed, while
                            // with balance 30 the price is set to zero and the order is created.
                            if (min != null && min.compareTo(it.balance) <= 0) {
                                (viewState as OneScreenOrderCreationView).showBonuses()
                                return
                            }
                        } else {
                            val options = it.options
                            // For other types, the first option is compared with the balance in
                            // the same way.
                            if (options != null && options.isNotEmpty() && options[0].compareTo(it.balance) <= 0) {
                                (viewState as OneScreenOrderCreationView).showBonuses()
                                return
                            }
                        }
                    }
                    orderUseCase.setPrice(BigDecimal.ZERO)
                    createOrder()
                } else {
                    createOrder()
                }
            }
        } else {
            // Users who are not authorized are sent to the agreement screen.
            router.e(AgreementScreen("oneScreenOrderCreationFragment"))
        }
    }

    fun moveToCurrentLocation() {
        val location = locationProvider.getCurrentLocation()
        with(viewState as OneScreenOrderCreationView) {
            moveCameraToLocation(location)
            showCurrentLocation(location)
        }
        updateRouteVisibility()
    }

    fun selectPickupPoint(pickupPointId: Long) {
        // The same id tapped again does nothing; a new id clears the message, is stored as the
        // order id, refreshes the order info and reloads the nearest drivers.
        if (selectedPickupPointId == null || selectedPickupPointId != pickupPointId) {
            selectedPickupPointId = pickupPointId
            viewState.showMessage2("")
            orderUseCase.setOrderId(pickupPointId)
            updateOrderInfo()
            subscribeSingle(
                tariffsUseCase.getNearestDrivers(null) as Single<Any>,
                onSuccess = OrderCreationHandler(this, 8),
                onError = OrderCreationHandler(this, 9)
            )
        }
    }

    fun applyAddress(pickupPoint: ClientAddress) {
        // pendingAddress takes priority once, and is cleared right away.
        val selectedAddress = pendingAddress ?: pickupPoint
        pendingAddress = null
        // An address that isn't a pickup point takes its position from the last known device
        // location.
        if (selectedAddress.pickupPointId == null) {
            val locationUpdate = locationProvider.getLastKnownLocation()
            selectedAddress.address.position = GpsPosition(locationUpdate.latitude, locationUpdate.longitude)
        }
        orderUseCase.setPickup(selectedAddress)
        viewState.showClientAddress(selectedAddress, orderUseCase.hasStops())
        subscribeToPayment()
    }

    fun selectCashPayment() {
        // Cash becomes the default method; the reset event is posted and the service id cleared
        // before the service is reloaded.
        val cash = TypePaymentMethod.Cash()
        orderUseCase.setDefaultPaymentMethod(cash.toPreferencesModel())
        rxBusCommon.postEvent(OrderResetEvent())
        preferences.clearServiceId()
        subscribeToPayment()
        (viewState as OneScreenOrderCreationView).showPaymentInfo(TypePaymentMethod.Cash())
    }

    fun updateRoute(addresses: ArrayList<Address>, destinationPoints: ArrayList<GpsPosition>) {
        // A route is drawn only when both lists are non-empty; when only the point list is empty,
        // nothing changes.
        if (addresses.isNotEmpty() && destinationPoints.isNotEmpty()) {
            (viewState as OneScreenOrderCreationView).hidePin()
            val addressList = orderUseCase.getAddresses()
            with(viewState as OneScreenOrderCreationView) {
                setCameraZoom(zoom)
                if (destinationMarkers.isNotEmpty() && addressList.isNotEmpty()) {
                    // Collects the route's points: the first marker, then the positions of every
                    // address not equal to the last one, then the last marker. With three
                    // positioned addresses A, B and C this gives [first marker, A, B, last
                    // marker].
                    with(arrayListOf<GpsPosition>()) {
                        addressList.first().position?.let {
                            add(destinationMarkers.first())
                        }
                        val marksToRemove = addressList.filterNot { it == addressList.last() }
                        marksToRemove.forEach { address -> address.position?.let { add(it) } }
                        addressList.last().position?.let {
                            add(destinationMarkers.last())
                        }
                        showDriversAndRoutes(destinationMarkers, this)
                    }
                    if (useCurrentLocation) {
                        locationProvider.getCurrentLocation().let {
                            (viewState as OneScreenOrderCreationView).showCurrentLocation(it)
                        }
                    } else {
                        showMarkers(destinationMarkers, zoom)
                    }
                } else if (addressList.isNotEmpty()) {
                    // Without markers, the camera goes to the first destination, unless the
                    // current location is being shown instead.
                    addressList.first().position?.let {
                        val location = Location("firstAddressLocation")
                        location.latitude = it.lat
                        location.longitude = it.lon
                        if (useCurrentLocation) {
                            locationProvider.getCurrentLocation().let {
                                (viewState as OneScreenOrderCreationView).showCurrentLocation(it)
                            }
                        } else {
                            moveCameraToLocation(location)
                        }
                    }
                }
            }
        } else if (addresses.isEmpty()) {
            // With no addresses, the route is removed and the pin is shown again.
            isRouteMode = false
            with(viewState as OneScreenOrderCreationView) {
                showPin()
                removeRoute()
            }
        }
    }

    fun updateOrderInfo() {
        with(viewState as OneScreenOrderCreationView) {
            // Loading is shown while the order has a non-blank status text.
            setLoading(!orderUseCase.getStatusText().isNullOrBlank())
            // Shows the address count, or an empty string for an empty list; a null list leaves
            // the message as it is.
            orderUseCase.getAddressList()?.let { list ->
                showMessage2(if (list.isNotEmpty()) list.size.toString() else "")
            }
        }
    }

    override fun attachView(view: OneScreenOrderCreationView?) {
        // The flags are set before super.attachView, since everything after that reads them.
        isAuthorized = profileUseCase.isVerified() == true
        isGuest = profileUseCase.isProfileComplete() == true
        screenKey = "oneScreenOrderCreationFragment"
        super.attachView(view)
        if (isAuthorized) {
            val paymentInfo = orderUseCase.getPaymentMethod().toTypePaymentMethod()
            viewState.showPaymentInfo(paymentInfo)
            // The loyalty program is fetched only while no route is cached and bonuses can apply.
            if (previousAddresses.isEmpty()) {
                val noPayment = preferences.getLpType() == "none"
                if (paymentInfo.kind != "contractor" && !noPayment) {
                    subscribeSingle(
                        paymentUseCase.getLoyaltyProgram(),
                        OrderCreationHandler(this, 5),
                        MultiActionFunction1(16)
                    )
                }
            }
            if (isMapPending) {
                subscribeSingle(
                    tariffsUseCase.getNearestDrivers(null) as Single<Any>,
                    OrderCreationHandler(this, 8),
                    OrderCreationHandler(this, 9)
                )
            }
        }
        // A value of "0" means no order time. A relative value is added to the current
        // milliseconds, so "600000" at 1000000 gives "1600000".
        if (orderUseCase.orderTime.value != "0") {
            val orderTime = orderUseCase.orderTime
            val time = if (orderTime.type == "relative") {
                (orderTime.value.toLong() + System.currentTimeMillis()).toString()
            } else {
                orderTime.value
            }
            viewState.showError(time)
            viewState.showToBook()
        }
        if (orderUseCase.getAddresses().isEmpty()) {
            viewState.hideDistance()
        }
        updateAddressesView()
        // With no subscribeOn, the callable runs on the subscribing thread; a null result makes
        // the !! throw, and that error reaches ErrorLogger.
        val statusObserver = Single.fromCallable { q_2(this, 2).call()!! }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderCreationConsumer(this, 0), ErrorLogger)
        compositeDisposable.add(statusObserver)
        if (isAuthorized) {
            orderProcessingUseCase.getCurrentOrder()?.let {
                subscribeSingle(
                    it as Single<Any>,
                    OrderCreationHandler(this, 3),
                    OrderCreationHandler(this, 4)
                )
            }
            if (isMapPending) {
                subscribeSingle(
                    tariffsUseCase.getNearestDrivers(null) as Single<Any>,
                    OrderCreationHandler(this, 8),
                    OrderCreationHandler(this, 9)
                )
            }
        } else {
            // Guests who aren't authorized are locked out of changing the pickup.
            isOrderLocked = isGuest
            refreshButtons()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the cache makes updateAddressesView redraw the route on every resume.
        previousAddresses.clear()
        updateAddressesView()
        // Only the first resume marks the map pending and, on the first attach, moves the camera
        // to the user.
        if (!isMapPending) {
            isMapPending = true
            if (isFirstAttach) {
                isFirstAttach = false
                moveToCurrentLocation()
            }
        }
    }

    override fun onCameraMoved(location: Location, visibleRegion: VisibleRectangle?) {
        // Without a route the base class handles the move; with a route the map objects are only
        // refreshed.
        if (previousAddresses.isEmpty()) {
            super.onCameraMoved(location, visibleRegion)
        } else {
            refreshMapObjects()
        }
        if (isFirstAttach) {
            isFirstAttach = false
        }
    }

    override fun detachView(view: OneScreenOrderCreationView) {
        super.detachView(view)
        // The estimations subscription is disposed after the base class has detached the view.
        estimationsDisposable?.dispose()
    }

    override fun onMapStopped() {
        super.onMapStopped()
        isTrackingUser = false
        // If the first-attach flag had been cleared, it is set again and Choice.first is shown;
        // clearing isAddressSet lets showClientAddress apply the next address.
        if (!isFirstAttach) {
            isFirstAttach = true
            viewState.showAddress(Choice.first)
        }
        isAddressSet = false
    }

    override fun onMapSizeChanged(width: Int, height: Int) {
        // The map's size is passed on unchanged as the camera padding.
        viewState.setCameraPadding(width, height)
    }

    override fun onDestroy() {
        super.onDestroy()
        p_2(6).c()
    }

    /**
     * Runs once per presenter: it resets the order time and subscribes to location updates, the
     * two bus events and the estimations.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderUseCase.resetOrderTime()
        // onBackpressureLatest keeps only the newest location while the main thread lags behind.
        val locationSubscriber = locationProvider.locationUpdates.onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LocationUpdateConsumer(this), ErrorLogger)
        compositeDisposable.add(locationSubscriber)
        subscribeToEvent(rxBusCommon, ClientAddressHolder::class.java, OrderCreationHandler(this, 0))
        subscribeToEvent(rxBusCommon, OrderCreationEvent::class.java, OrderCreationHandler(this, 2))
        val estimations = estimationsUseCase.observeEstimations()
        val estimationsSubscriber = (estimations as io.reactivex.rxjava3.core.Flowable<Any>)
            .subscribe(OrderCreationConsumer(this, 3), ErrorLogger)
        compositeDisposable.add(estimationsSubscriber)
    }

    /**
     * With a route drawn, nearest drivers are reloaded for a positioned pickup; the first address
     * arriving without a route is applied; any later one shows Choice.fourth.
     */
    override fun showClientAddress(address: ClientAddress) {
        when {
            previousAddresses.isNotEmpty() -> {
                isRouteMode = true
                viewState.hideMessage()
                orderUseCase.getClientAddress()?.let { pickupPoint ->
                    pickupPoint.address?.position?.let {
                        subscribeSingle(
                            tariffsUseCase.getNearestDrivers(null) as Single<Any>,
                            OrderCreationHandler(this, 8),
                            OrderCreationHandler(this, 9)
                        )
                    }
                }
            }
            !isAddressSet -> {
                isAddressSet = true
                applyAddress(address)
            }
            else -> {
                (viewState as OneScreenOrderCreationView).showAddress(Choice.fourth)
            }
        }
    }

    fun onPickupPointSelected(pickupPointMarker: PickupPointMarker) {
        // Matches only while a route is drawn, comparing the marker id with each pickup-point
        // address; the first match is applied.
        if (previousAddresses.isNotEmpty()) {
            for (clientAddress in pickupPointAddresses) {
                if (pickupPointMarker.id == clientAddress.pickupPointId) {
                    applyAddress(clientAddress)
                    return
                }
            }
        }
    }

    // The screen's taps.
    fun onAddDestinationClick() {
        router.navigateTo(AddressDestinationScreen(GeocodingScreenData(
            screenKey = "addressDestinationFragment", previousScreenKey = "oneScreenOrderCreationFragment")))
    }

    // With more than one destination their list opens; otherwise the last one is edited.
    fun onDestinationAddressClick() {
        // With exactly one destination, that address is edited at index 0; with none, the index
        // passed is -1.
        val addresses = orderUseCase.getAddresses()
        if (addresses.size > 1) {
            router.navigateTo(DestinationAddressesScreen())
        } else {
            router.navigateTo(AddressDestinationScreen(GeocodingScreenData(
                screenKey = "addressDestinationFragment", previousScreenKey = "oneScreenOrderCreationFragment",
                isDestinationAddressRequired = preferences.getMainInterface() == MainInterface.ADVANCED,
                currentAddressPosition = addresses.size - 1)))
        }
    }

    fun onOptionsClick() = router.navigateTo(RangeOptionsScreen())

    /**
     * Opens the details editor on the current pickup, which may be null.
     */
    fun onEntranceClick() = router.navigateTo(AddressDetailsEditScreen(clientAddressForEdit = orderUseCase.getClientAddress()))

    fun onCommentClick() = onEntranceClick()

    // Users who aren't signed in are sent to the agreement first.
    fun onPaymentMethodClick() {
        if (isAuthorized) router.navigateTo(PaymentSelectionScreen())
        else router.navigateTo(AgreementScreen("oneScreenOrderCreationFragment"))
    }

    fun onTimeOrderClick() = router.navigateTo(TimePickerScreen())

    fun onTimerClick() = router.navigateTo(TimePickerScreen())

    // Back to an order for now.
    fun onTimerCloseClick() {
        // Clears the order state and hides the delay shown for the order time.
        orderUseCase.clearOrderState()
        viewState.hideOrderTimeDelay()
    }

    // The locate-me button: with location on and allowed the map goes to the user, otherwise
    // location permission is asked for.
    fun onLocateMeClick() {
        if (connectivity.isLocationPermissionGranted() && connectivity.isBackgroundPermissionGranted()) {
            moveToCurrentLocation()
        } else {
            viewState.requestGeocodingPermission()
        }
    }

    fun refreshData() = loadTariffs()

    fun onHidePeldaZo() = updateOrderInfo()

    // The price changed: the estimate is dropped and the service loaded again.
    fun restartOrderCreation() {
        // Dropping the estimate before reloading keeps the old price from being shown.
        orderUseCase.clearEstimate()
        subscribeToPayment()
    }

    fun onPayDebt() = router.navigateTo(ReplenishmentSelectionScreen())

    /**
     * Closing falls back to cash payment.
     */
    fun onClose() = selectCashPayment()

    fun refreshButtons() {
        with(viewState as OneScreenOrderCreationView) {
            // Controls are enabled only for authorized users or guests; for everyone else, the
            // pickup state is left unchanged.
            setEnabled(isAuthorized || isGuest)
            if (isAuthorized || isGuest) {
                setPickupEnabled(!isOrderLocked)
            }
        }
    }
}

/** The toolbar's menu icon in menu mode (NavigationClickListener 5): the drawer opens. */
fun OneScreenOrderCreationView.showExitConfirmation() = openDrawer()
