package com.gartebex.ui.main.orderProcessing

import android.content.Context
import location.IncludedBinding as IncludedMapBinding
import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.client.by7204.R
import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.network.ServiceNetworkModel
import com.gartebex.models.toLatLng
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrdersListScreen
import app.constants2.OrderState
import events.EventBus
import events.MapCustomizing
import events.OrderEvent
import events.OrderUpdateEvent
import geo.DistanceUtil
import moxy.InjectViewState
import app.order.GeneralUseCases
import order.OrderPreferences
import order.RouteUseCase
import ru.terrakok.cicerone.Router
import timers.OrderTimers
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Presenter for the screen that follows an active order on the map. It loads the order, mirrors
 * its state on the view and routes away when no order info can be loaded.
 */
@InjectViewState
class OrderProcessingPresenter @Inject constructor(
    private val context: Context,
    private val rxBusCommon: EventBus,
    private val router: Router,
    private val orderPreferences: OrderPreferences,
    private val priceMapper: GeneralUseCases,
    private val locationUseCase: GeneralUseCases,
    private val routeUseCase: RouteUseCase,
    private val settingsUseCase: GeneralUseCases,
    private val featureFlags: GeneralUseCases,
    private val orderProcessingUseCase: OrderProcessingUseCase,
    private val orderUseCase: OrderUseCase,
    includedBinding: IncludedMapBinding,
    myAddressesUseCase: MyAddressesUseCase
) : MapPresenter<OrderProcessingView>(
    myAddressesUseCase,
    orderPreferences,
    includedBinding,
    rxBusCommon,
    router
) {

    /**
     * Zero means no order is set, and loadOrderById then does nothing.
     */
    var orderId: Long = 0L
    private var viewShown: Boolean = false
    /**
     * Set after a successful load. It stays true until an OrderUpdateEvent clears it, so repeated
     * resumes or attaches do not refetch the order.
     */
    private var orderLoaded: Boolean = false
    /**
     * Guards against overlapping requests while one getOrderInfo call is still in flight.
     */
    private var loadingOrderInfo = false
    private var orderInfo: OrderInfo? = null
    private var reattaching = false
    /**
     * Read by the load error handler so that routing away only happens while a view is attached.
     */
    private var detached = false
    private var cachedTitle: String? = null
    private var orderState: OrderState = OrderState.START

    private var fixedPrice = BigDecimal.ZERO

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        screenTag = "orderProcessingFragment"

        viewState.initMap()

        // The cached services value is cast directly, so the cache must already hold a
        // ServiceNetworkModel when the view first attaches.
        val dispatcherCallAllow =
            (orderPreferences.storage.cache.services.get() as ServiceNetworkModel).settings?.dispatcherCall?.allow
        if (dispatcherCallAllow == "no") viewState.showDispatcherCall()
        else viewState.hideDispatcherCall()

        subscribeToEvent(rxBusCommon, OrderEvent::class.java) { loadOrderInfo() }
        // An update must bypass the loaded guard. Otherwise loadOrderInfo would return early and
        // keep stale data.
        subscribeToEvent(rxBusCommon, OrderUpdateEvent::class.java) {
            orderLoaded = false
            loadOrderInfo()
        }
    }

    override fun attachView(view: OrderProcessingView) {
        super.attachView(view)

        // On later attaches the order info is reloaded. The first attach relies on onResume
        // instead, because viewShown is only set there.
        if (viewShown) loadOrderInfo()

        reattaching = false
        detached = false
        loadOrderById()
    }

    override fun onResume() {
        super.onResume()

        // Restores the map layout for the current order state each time the screen resumes.
        orderState.defaultMapCustomizingOrderState?.let { rxBusCommon.postEvent(it) }

        viewState.showOrderPanel()

        loadOrderInfo()

        viewShown = true
    }

    override fun detachView(view: OrderProcessingView) {
        super.detachView(view)

        detached = true
        p_2(2).c()
    }

    fun loadOrderById() {
        if (orderId != 0L) subscribe(
            orderProcessingUseCase.loadOrder(orderId),
            { orderId = it },
            Throwable::printStackTrace)
    }

    /**
     * Runs at most one request at a time and only until the first success. On failure both flags
     * stay false, so the next call retries.
     */
    fun loadOrderInfo() {
        if (!loadingOrderInfo && !orderLoaded) {
            loadingOrderInfo = true
            subscribe(
                orderProcessingUseCase.getOrderInfo(orderId),
                { data ->
                    orderLoaded = true
                    loadingOrderInfo = false
                    orderInfo = data
                    viewState.showOrderInfo(data)
                },
                {
                    loadingOrderInfo = false
                    // A failed load while attached is treated as the order being gone. Local order
                    // data is cleared and the app navigates to another screen.
                    if (!detached) initOrderData()
                }
            )
        }
    }

    /**
     * Car icons and driver tracking are each switched on separately by the state's default map
     * customizing.
     */
    fun updateMapCustomization(state: OrderState, info: OrderInfo) {
        if (state.defaultMapCustomizingOrderState?.isShowCarIcons == true) {
            subscribe(
                locationUseCase.loadCars(null),
                { viewState.showCarIcons() },
                Throwable::printStackTrace
            )
        }

        val trackingState = state.defaultMapCustomizingOrderState
        if (trackingState?.isDriverTracking == true) {
            // The driver position may be null when there is no assignee or no location, and it is
            // posted as it is.
            val driverPosition: GpsPosition? = info.assignee?.location
            val updateLocationRadius = trackingState.isUpdateLocationRadius
            rxBusCommon.postEvent(
                MapCustomizing(
                    true, null, null, null, driverPosition, null, null, null,
                    driverPosition, updateLocationRadius, null, 260590
                )
            )
        }
    }

    fun showFixedPrice(fixedPrice: BigDecimal) {
        // Keeps the cached order's fixed cost in sync with the shown value. This has no effect
        // when no order info is loaded yet.
        orderInfo?.cost?.fixed = fixedPrice

        viewState.showFixedPrice(
            fixedPrice,
            orderPreferences.getCurrencySign()
        )

        // Pending order timers are cancelled so they cannot overwrite the fixed price just shown.
        OrderTimers.handler?.cancel()
        OrderTimers.pendingHandler?.cancel()

        p_2(3).apply {
            d = {
                viewState.showFixedPrice(fixedPrice, orderPreferences.getCurrencySign())
            }
        }.a()
    }

    // The distance text is shown only while the driver is waiting
    fun showDistance(fromPosition: GpsPosition, toPosition: GpsPosition, state: OrderState) {

        // The distance is truncated to whole meters, so for example 152.9 m is shown as 152.
        val distanceMeters = DistanceUtil.computeDistanceBetween(
            fromPosition.toLatLng(),
            toPosition.toLatLng()
        ).toInt()

        val message = when (state) {
            OrderState.WAIT -> {
                val distance = context.getString(R.string.f_s_c_distance_metr)
                String.format(distance, distanceMeters)
            }
            else -> ""
        }

        viewState.showDistance(message)
    }

    fun initOrderData() {
        orderUseCase.clearPaymentMethod()
        orderUseCase.clearOrderToCopy()
        orderPreferences.removeServiceId()

        // If counting current orders fails, it is treated as zero orders.
        subscribe(orderProcessingUseCase.getCurrentOrder(), ::routeToNextScreen, { routeToNextScreen(0) })
    }

    /**
     * With any remaining orders the list screen opens. With none, the night mode flag picks which
     * order creation screen opens.
     */
    private fun routeToNextScreen(ordersCount: Int) {
        if (ordersCount > 0) router.g(
            OrdersListScreen()
        ) else if (featureFlags.isNightModeEnabled()) router.g(
            OneScreenOrderCreation()
        ) else router.g(DepartureMapScreen())
    }
}
