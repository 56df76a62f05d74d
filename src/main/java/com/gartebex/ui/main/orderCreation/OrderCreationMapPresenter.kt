/*
 * Drives the order creation map screen. It reads the current order from orderUseCase and
 * orderState, then pushes addresses, payment method, order time and map drawing to a Moxy view
 * state. It also decides what happens when the user presses continue. attachView refreshes the
 * flags, payment and address views every time a view binds, while onFirstViewAttach sets up the
 * location and event subscriptions once. The continue path runs through an optional balance check,
 * then the bonus prompt or the agreement screen, before subscribeOrderUpdates sends the order.
 * previousAddresses and previousPositions hold what was last drawn, so updateAddressView redraws
 * the map only on a change.
 */
package com.gartebex.ui.main.orderCreation

import android.location.Location
import app.constants2.CapabilityType
import app.ordercreation.viewstate.OrderCreationMapAction
import app.ordercreation.viewstate.OrderCreationMapConsumer
import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.client.by7204.R
import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.toLocation
import com.gartebex.models.toPreferencesModel
import com.gartebex.models.toTypePaymentMethod
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.BonusesCapabilities
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.MainInterface
import com.gartebex.models.ui.Polyline
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.navigation.AgreementScreen
import com.gartebex.ui.navigation.Screens
import events.EventBus
import events.OrderCreationEvent
import events.OrderResetEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import location.IncludedBinding
import moxy.InjectViewState
import app.order.GeneralUseCases
import app.order.LoyaltyProgramUseCaseImpl
import app.order.PayInfoImpl
import app.order.ServiceImpl
import ru.terrakok.cicerone.Router
import java.math.BigDecimal

@InjectViewState
class OrderCreationMapPresenter(
    rxBusCommon: EventBus,
    val orderUseCase: OrderUseCase,
    val settingsStore: GeneralUseCases,
    private val profileUseCase: ProfileUseCase,
    private val balanceSource: LoyaltyProgramUseCaseImpl,
    private val settingsSource: PayInfoImpl,
    router: Router,
    val orderState: ServiceImpl,
    locationProvider: IncludedBinding,
    myAddressesUseCase: MyAddressesUseCase
) : MapPresenter<OrderCreationMapView>(myAddressesUseCase, orderState, locationProvider, rxBusCommon, router) {

    /**
     * Set from the profile on each attach. While false, continue leads to the agreement screen.
     */
    var bonusesAllowed: Boolean = false
    /**
     * When true, continue sends the order at once, and attachView does not load loyalty
     * capabilities.
     */
    var skipPayment: Boolean = false
    private var mapTilt: Float = 0f
    /**
     * When true, each distinct location update recenters the map, and updateMapCamera keeps the
     * camera on the user instead of moving it to an address.
     */
    var followUserLocation: Boolean = false
    var paymentEnabled: Boolean = false
    /**
     * Stays null unless attachView's loyalty load succeeds. While it is null, continue never shows
     * the bonus prompt.
     */
    var bonusesCapabilities: BonusesCapabilities? = null
    var mainInterface: MainInterface? = null

    var isLoadingOrder: Boolean = false
    /**
     * Set once per presenter instance, so the account is loaded at most on the first qualifying
     * continue press.
     */
    private var isBalanceChecked: Boolean = false

    /**
     * The target of navigateToNextScreen. The value "historyItemDetailsFragment" makes it go back
     * instead of forward.
     */
    var screenName: String = "addressDestinationFragment"

    /**
     * The addresses last used to draw the map, compared with the current ones to decide whether to
     * redraw.
     */
    val previousAddresses: ArrayList<Address> = ArrayList()
    val previousPositions: ArrayList<GpsPosition> = ArrayList()

    override fun attachView(view: OrderCreationMapView) {
        // Read on every attach, so a change made while the view was away applies when it returns.
        bonusesAllowed = profileUseCase.isAgreementAccepted()
        skipPayment = profileUseCase.isPaymentSkipped()
        super.attachView(view)
        val paymentMethod = orderUseCase.paymentMethod.toTypePaymentMethod()
        viewState.showPaymentMethod(paymentMethod)

        // Loyalty capabilities are fetched only when payment is not contractor, the program type
        // is not "none" and payment is not skipped. Otherwise bonusesCapabilities keeps its
        // current value.
        if (paymentMethod.kind != "contractor" && orderState.lpType != "none" && !skipPayment) {
            subscribeSingle(
                balanceSource.loyaltyProgram,
                { bonusesCapabilities = it.capabilities },
                { it.printStackTrace() }
            )
        }

        // "0" means no order time is set, and the time row stays hidden. For the "relative" type
        // the value is added to the current epoch milliseconds, so "900000" at time T shows T +
        // 900000. Any other type passes the value through unchanged.
        if (orderUseCase.orderTime.value != "0") {
            val orderTimeValue =
                if (orderUseCase.orderTime.type == "relative") "${System.currentTimeMillis() + (orderUseCase.orderTime.value.toLong())}"
                else orderUseCase.orderTime.value
            viewState.setOrderTime(orderTimeValue)
            viewState.showOrderTime()
        }

        if (orderUseCase.addresses.isEmpty()) {
            viewState.showNoAddressHint()
        }
        updateAddressView()

        compositeDisposable.add(
            Single.fromCallable { orderUseCase.addresses }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateAddressView() }, { it.printStackTrace() })
        )
    }

    /**
     * Emptying the cache makes the next updateAddressView redraw the map even when the addresses
     * did not change.
     */
    fun clearAddressesAndRefresh() {
        previousAddresses.clear()
        updateAddressView()
    }

    override fun onDestroy() {
        super.onDestroy()
        p_2(6).c()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, so the order time is reset when the screen is first shown, not
        // on every reattach.
        orderUseCase.resetOrderTime()

        // distinctUntilChanged drops repeats of the same location, so the map recenters only on a
        // new value. With followUserLocation off, updates are ignored.
        locationProvider
            .updates
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (followUserLocation) {
                    moveToCurrentLocation()
                }
            }
            .addTo(compositeDisposable)

        // Any OrderCreationEvent on the bus refreshes the address views and, through them, the
        // map.
        subscribeToEvent(rxBusCommon, OrderCreationEvent::class.java) { updateAddressView() }

        screenTag = "orderCreationScreenFragment"

        this.mainInterface = orderState.mainInterface
    }

    fun onContinueClick() {
        // The checks run in order. Skipped payment sends right away, and an unaccepted agreement
        // leads to the agreement screen. Only users who accepted it reach the balance check and
        // the bonus prompt.
        if (skipPayment) {
            subscribeOrderUpdates()
            return
        }
        if (bonusesAllowed) {
            // isBalanceChecked is set before the load so the recursive call after it skips this
            // branch and cannot loop; a debt shows the in-debt dialog instead.
            if (!isBalanceChecked && orderState.cardPaymentAllowed == true) {
                isBalanceChecked = true
                subscribeSingle(
                    settingsSource.loadPersonalAccount(),
                    OrderCreationMapAction(this, 3),
                    { it.printStackTrace() }
                )
                return
            }
            // With contractor payment or no loyalty program, bonuses are left out and the order
            // goes out unchanged.
            if (orderUseCase.paymentMethod.kind == "contractor" || orderState.lpType == "none") {
                subscribeOrderUpdates()
                return
            }

            // Let the user decide on bonuses when the balance covers the smallest spendable amount
            bonusesCapabilities?.let {
                // Example: VOLUNTARY with min 50 shows the prompt at balance 80 and falls through
                // at balance 30. Other types compare against the first option, so options [100,
                // 200] need a balance of at least 100. Null or empty options never prompt.
                if (it.type == CapabilityType.VOLUNTARY) {
                    val min = it.min
                    if (min != null && min <= it.balance) {
                        viewState.showBonusPrompt()
                        return
                    }
                } else {
                    val options = it.options
                    if (options != null && options.isNotEmpty() && options[0] <= it.balance) {
                        viewState.showBonusPrompt()
                        return
                    }
                }
            }

            // Reached when no prompt was shown: the price is set to zero before sending.
            orderUseCase.setPrice(BigDecimal.ZERO)
            subscribeOrderUpdates()
            return
        }
        // replaceScreen puts the agreement screen in this screen's place in the chain instead of
        // adding it on top.
        router.replaceScreen(AgreementScreen("orderCreationScreenFragment"))
    }

    private fun subscribeOrderUpdates() {
        // Guards against starting a second order request while one is in flight; the sent order
        // opens the order screen, an error its dialog or the fail screen.
        if (isLoadingOrder) return
        isLoadingOrder = true

        // The request runs on the io scheduler and its result is handled on the main thread. The
        // disposable joins the presenter's other subscriptions in compositeDisposable.
        orderUseCase
            .getOrderObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderCreationMapConsumer(this, 1), OrderCreationMapConsumer(this, 2))
            .addTo(compositeDisposable)
    }

    fun navigateToNextScreen() {
        // Order details and order time state are cleared before leaving, so the next order starts
        // without them.
        orderUseCase.clearDetails()
        orderUseCase.resetOrderTimeState()

        // With the SIMPLE interface the next screen becomes the departure map, unless the user
        // came from a trip's details.
        if (orderState.mainInterface == MainInterface.SIMPLE && screenName != "historyItemDetailsFragment") {
            screenName = "departureMapFragment"
        }

        // The trip's details screen is still in the chain: back goes to it, since a new one would
        // have no trip to show.
        if (screenName == "historyItemDetailsFragment") router.backTo(Screens.createFrom(screenName))
        else router.navigateTo(Screens.createFrom(screenName))
    }

    fun loadRouteAddresses() {
        val routeAddresses = orderState.routeAddresses
        // Without route addresses, the service is loaded first and this method runs again on
        // success. Failures are only printed.
        if (routeAddresses == null) {
            subscribeSingle(orderState.loadService(), { loadRouteAddresses() }, { it.printStackTrace() })
            return
        }
        // Nothing is shown when no route address is selected. indexOfFirst gives -1 when no stop
        // has the selected id, and that -1 is passed to both view calls as is.
        if (orderUseCase.selectedRouteAddress != null) {
            val index = routeAddresses.indexOfFirst { it.id == orderUseCase.selectedRouteAddress?.id }
            viewState.showRouteStops(index, routeAddresses)
            viewState.showRouteAddresses(index, routeAddresses)
        }
    }

    fun moveToCurrentLocation() {
        val location = locationProvider.lastLocation
        viewState.run {
            showCurrentLocation(location)
            showLocationMarker(location)
        }
    }

    fun resetPaymentToCash() {
        // The steps run in this order: store cash as the default payment, announce the reset on
        // the bus, drop the service id, reload the service and then its route addresses, and show
        // cash on the view.
        orderUseCase.setDefaultPaymentMethod(TypePaymentMethod.Cash().toPreferencesModel())
        rxBusCommon.postEvent(OrderResetEvent())
        orderState.clearServiceId()

        subscribeSingle(orderState.loadService(), { loadRouteAddresses() }, { it.printStackTrace() })

        viewState.showPaymentMethod(TypePaymentMethod.Cash())
    }

    private fun updateAddressView() {
        val addresses = orderUseCase.addresses

        when {
            addresses.isNotEmpty() -> with(viewState) {
                clearAddressCity()
                setTextColor(R.color.colorTextDark)

                // With several addresses the names are joined with " # ", and a blank geocoding
                // name falls back to the order comment. For example, names "Main St", "" and
                // "Park" with comment "gate" give "Main St # gate # Park". A single address uses
                // the same fallback without joining.
                val address =
                    if (addresses.size > 1)
                        StringBuilder().run {
                            for ((i, item) in addresses.withIndex()) {
                                append(
                                    if (item.geocodingName.first.isNotBlank()) item.geocodingName.first
                                    else orderUseCase.comment
                                )
                                append(if (i != addresses.size - 1) " # " else "")
                            }
                            this
                        }.toString().trim()
                    else if (addresses[0].geocodingName.first.isNotBlank()) addresses[0].geocodingName.first
                    else orderUseCase.comment

                // The city shown is that of the last address. If it has none, the previous city
                // name stays.
                val cityName = addresses.lastOrNull()?.city?.name
                if (cityName != null) {
                    viewState.setCityName(cityName)
                }

                setAddressCountLabel(addresses.size, address)


                if (orderUseCase.hasStops()) {
                    enableAddressEditing()
                }
            }
            else -> with(viewState) {
                clearAddresses()
                hideRouteInfo()
                showHint(R.string.to_vojge)
            }
        }

        // The client's address is shown whether or not there are other addresses, and it is
        // editable when the order has stops.
        orderUseCase.clientAddress?.let {
            viewState.showClientAddress(it, orderUseCase.hasStops())
            if (orderUseCase.hasStops()) {
                viewState.enableAddressEditing()
            }
        }

        updateAddressSummary()

        // The map is redrawn only when the address positions changed
        if (previousAddresses.size != addresses.size || previousAddresses.isEmpty()) {
            // An empty cache always counts as changed, so with no addresses the map is cleared and
            // redrawn on every refresh.
            previousAddresses.clear()
            previousAddresses.addAll(addresses)
            updateMapCamera(previousAddresses, previousPositions)
        } else {
            // With the same count, positions are compared index by index. The first differing lat
            // or lon replaces the cache and redraws once.
            for ((index, address1) in previousAddresses.withIndex()) {
                val address2 = addresses[index]
                if (address1.position?.lat != address2.position?.lat || address1.position?.lon != address2.position?.lon) {
                    previousAddresses.clear()
                    previousAddresses.addAll(addresses)
                    updateMapCamera(previousAddresses, previousPositions)
                    break
                }
            }
        }
    }

    fun updateMapCamera(
            addresses: ArrayList<Address>,
            routes: ArrayList<GpsPosition>
    ) {
        // With no addresses or no route positions, only the client's own address is drawn, as a
        // single point. Without a client address nothing is drawn at all.
        if (addresses.isEmpty() || routes.isEmpty()) {
            val clientAddress = orderUseCase.clientAddress
            val addressCreation = clientAddress?.address ?: return

            viewState.run {
                clearMap()
                setMapTilt(mapTilt)
                addressCreation.position?.let {
                    val latLng = listOf(it)
                    drawRoute(emptyList<GpsPosition>(), latLng)
                    if (!followUserLocation) {
                        showCurrentLocation(it.toLocation())
                    }
                }
            }
            return
        }

        viewState.run {
            clearMap()
            val clientAddressesList = orderUseCase.addresses
            setMapTilt(mapTilt)
            // With a route and addresses, the marker list takes its ends from the route and its
            // middle from the address positions. Three addresses with positions give [route start,
            // second address position, route end]. A single address counts as both first and last,
            // which gives the two route ends. Middle addresses are matched by equality, so one
            // equal to the first or last address is left out too.
            if (previousPositions.isNotEmpty() && clientAddressesList.isNotEmpty()) {
                val updatedPositions = arrayListOf<GpsPosition>().apply {
                    if (clientAddressesList.first().position != null) {
                        add(previousPositions.first())
                    }

                    clientAddressesList
                        .filter { it != clientAddressesList.first() && it != clientAddressesList.last() }
                        .forEach {
                            it.position?.let(::add)
                        }

                    if (clientAddressesList.last().position != null) {
                        add(previousPositions.last())
                    }
                }
                drawRoute(previousPositions, updatedPositions)
                // In follow mode the user's marker is shown; otherwise a circle is drawn over the
                // route.
                if (followUserLocation) {
                    viewState.showLocationMarker(locationProvider.lastLocation)
                } else {
                    showCircle(previousPositions, mapTilt)
                }
                return
            }
            if (clientAddressesList.isNotEmpty()) {
                // Without route positions the camera centers on the first address, and nothing
                // happens when that address has no position. In follow mode the user's marker is
                // shown instead.
                val firstWaypoint = clientAddressesList.first().position ?: return
                val location = Location("firstAddressLocation").apply {
                    latitude = firstWaypoint.lat
                    longitude = firstWaypoint.lon
                }

                if (followUserLocation) {
                    viewState.showLocationMarker(locationProvider.lastLocation)
                } else {
                    showCurrentLocation(location)
                }

            }
        }
    }

    /** Draws the route line point by point and numbers the address positions on it. */
    fun drawRouteWithAddresses(line: Polyline, addressPositions: List<*>) {
        // Each point is sent to the view separately, with the line's color and width.
        line.points.forEach { viewState.addPolylinePosition(line.strokeColor, line.strokeWidth, it) }
        // Entries that are not GpsPosition are skipped, and numbering counts only the kept
        // entries, so [a, null, b] numbers b as 1.
        addressPositions.filterIsInstance<GpsPosition>().forEachIndexed { index, position -> viewState.addMarkersCircleAddress(position, index) }
    }

    /** The tariffs of the service, shown again when the screen resumes. */
    fun showRoute() = loadRouteAddresses()

    fun updateAddressSummary() {
        viewState.run {
            // The flag holds whether statusText is null or blank, so continue is enabled only when
            // it has text.
            val notNullOrBlank = orderUseCase.statusText.isNullOrBlank()
            setNextEnabled(notNullOrBlank.not())
        }

        with(orderUseCase.addressList) {
            // A null list leaves the shown count as it was, and an empty list clears it to "".
            if (this != null) {
                val addressCount = this.size
                viewState.setAddressCount(if (addressCount > 0) "$addressCount" else "")
            }
        }
    }
}
