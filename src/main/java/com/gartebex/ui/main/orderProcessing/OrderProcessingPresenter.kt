package com.gartebex.ui.main.orderProcessing

import android.content.Context
import location.IncludedBinding as IncludedMapBinding
import com.google.android.gms.cloudmessaging.p_2
import app.order.PayInfoImpl
import app.order.ServiceImpl
import app.orderprocessing.state.OrderProcessingCallback
import com.gartebex.models.database.ChatNotificationRoomModel
import com.gartebex.models.ui.CommentWithOrderId
import com.gartebex.models.ui.OptionsWithOrderId
import com.gartebex.ui.navigation.AddressDetailsEditScreen
import com.gartebex.ui.navigation.EditOrderOptionsScreen
import com.gartebex.ui.navigation.PaymentSelectionScreen
import com.gartebex.ui.navigation.ProcessingDestinationAddressesScreen
import com.gartebex.ui.navigation.RenriZoScreen
import events.CloseOrderEvent
import io.reactivex.rxjava3.core.Single
import logging.Logger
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
import app.constants2.defaultMapCustomizingOrderState
import events.EventBus
import events.MapCustomizing
import events.OrderEvent
import events.OrderUpdateEvent
import geo.DistanceUtil
import moxy.InjectViewState
import app.order.GeneralUseCases
import ru.terrakok.cicerone.Router
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Presenter for the screen that follows an active order on the map. It loads the order, mirrors
 * its state on the view and routes away when no order info can be loaded.
 */
@InjectViewState
class OrderProcessingPresenter @Inject constructor(
    val context: Context,
    rxBusCommon: EventBus,
    router: Router,
    val orderPreferences: ServiceImpl,
    private val priceMapper: GeneralUseCases,
    private val locationUseCase: GeneralUseCases,
    private val routeUseCase: PayInfoImpl,
    val settingsUseCase: GeneralUseCases,
    private val featureFlags: GeneralUseCases,
    val orderProcessingUseCase: OrderProcessingUseCase,
    val orderUseCase: OrderUseCase,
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
    var viewShown: Boolean = false
    /**
     * Set after a successful load. It stays true until an OrderUpdateEvent clears it, so repeated
     * resumes or attaches do not refetch the order.
     */
    var orderLoaded: Boolean = false
    /**
     * Guards against overlapping requests while one getOrderInfo call is still in flight.
     */
    private var loadingOrderInfo = false
    var orderInfo: OrderInfo? = null
    var reattaching = false
    /**
     * Read by the load error handler so that routing away only happens while a view is attached.
     */
    private var detached = false
    private var cachedTitle: String? = null
    var orderState: OrderState = OrderState.START

    var fixedPrice: BigDecimal = BigDecimal.ZERO

    /** The order's chat path, set once the server has given it (OrderProcessingCallback 0). */
    var chatConnectionPath: String? = null
    val chatId: String? get() = chatConnectionPath

    /** The same flag as loadingOrderInfo, under the name the order callbacks use. */
    var loading: Boolean
        get() = loadingOrderInfo
        set(value) { loadingOrderInfo = value }
    val isRefreshing: Boolean get() = loadingOrderInfo

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        screenKey = "orderProcessingFragment"

        viewState.initMap()

        // The cached services value is cast directly, so the cache must already hold a
        // ServiceNetworkModel when the view first attaches.
        val dispatcherCallAllow =
            (orderPreferences.dataSource.appStateDataSourceImpl.serviceModel.get() as ServiceNetworkModel).settings?.dispatcherCall?.allow
        if (dispatcherCallAllow == "no") viewState.hideDispatcherCall()
        else viewState.showDispatcherCall()

        subscribeToEvent(rxBusCommon, OrderEvent::class.java) { loadOrderInfo() }
        // An update must bypass the loaded guard. Otherwise loadOrderInfo would return early and
        // keep stale data.
        subscribeToEvent(rxBusCommon, OrderUpdateEvent::class.java) {
            orderLoaded = false
            loadOrderInfo()
        }
        subscribeToEvent(rxBusCommon, CloseOrderEvent::class.java) { OrderProcessingCallback(this, 8)(it) }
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

    /** A chat notification stored for the order marks the chat unread; with none the mark goes. */
    fun loadOrderById() {
        if (orderId != 0L) execute(
            orderProcessingUseCase.loadOrder(orderId),
            { OrderProcessingCallback(this, 2)(listOf(it as ChatNotificationRoomModel)) },
            OrderProcessingCallback(this, 3))
    }

    /**
     * Runs at most one request at a time and only until the first success. On failure both flags
     * stay false, so the next call retries.
     */
    fun loadOrderInfo() {
        if (!loadingOrderInfo && !orderLoaded) {
            loadingOrderInfo = true
            execute(
                orderProcessingUseCase.getOrderInfo(orderId),
                // The order callback shows the order and its state; it clears loadingOrderInfo.
                OrderProcessingCallback(this, 4),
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
            execute(
                locationUseCase.getNearestDrivers(null),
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
        p_2(2).c()
        p_2(4).c()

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
        orderUseCase.clearOrderState()
        orderPreferences.clearServiceId()

        // If counting current orders fails, it is treated as zero orders.
        execute(orderProcessingUseCase.getCurrentOrder()!!, { routeToNextScreen((it as List<*>).size) }, { routeToNextScreen(0) })
    }

    /**
     * With any remaining orders the list screen opens. With none, the one-screen flag picks which
     * order creation screen opens.
     */
    private fun routeToNextScreen(ordersCount: Int) {
        if (ordersCount > 0) router.g(
            OrdersListScreen()
        ) else if (featureFlags.isOneScreenOrderCreation()) router.g(
            OneScreenOrderCreation()
        ) else router.g(DepartureMapScreen())
    }

    /** Runs a request of any result type: on the io scheduler, reported on the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun execute(single: Single<*>, onSuccess: (Any) -> Any?, onError: (Throwable) -> Any?) {
        subscribeSingle(single as Single<Any>, onSuccess, onError)
    }

    /** Runs a request whose answer carries nothing; results come on the main thread. */
    fun launch(completable: io.reactivex.rxjava3.core.Completable, onComplete: () -> Any?, onError: (Throwable) -> Any?) {
        subscribeCompletable(completable, onComplete, onError)
    }

    fun updateMessagesCount(count: Int) {
        if (count > 0) viewState.showRetryDialog() else viewState.hideChatBadge()
    }

    /** Loads the order again, past the loaded guard, and its chat's unread mark. */
    fun refreshOrder() {
        loadOrderById()
        orderLoaded = false
        loadOrderInfo()
    }

    /**
     * Closes the order (a close event for this order): it is cancelled on the server, then the
     * local order data goes and the next screen opens.
     */
    fun closeOrder() {
        subscribeCompletable(orderProcessingUseCase.cancelOrder(orderId), {
            viewState.hideRoute()
            initOrderData()
        }, { Logger.error(it) })
    }

    /** Asks the server to have the driver call the client back. */
    fun callDriver() {
        subscribeCompletable(orderPreferences.dataSource.remoteDataSourceImpl.api.requestDriverCall(orderId),
            { viewState.showCarsCount(R.string.sliding_menu_call_dispatcher_request_success) },
            { Logger.error(it); viewState.finishOrder() })
    }

    /**
     * Dials the dispatcher's number from the service settings, if it has one; "via server" asks the
     * server to have a dispatcher call the client's phone back, as the sliding menu does.
     */
    fun callDispatcher() {
        val dispatcherCall = orderPreferences.dataSource.appStateDataSourceImpl.serviceModel.get()?.settings?.dispatcherCall
        val number = dispatcherCall?.number
        val dataSource = orderPreferences.dataSource
        if (dispatcherCall?.allow == "via server") launch(
            dataSource.remoteDataSourceImpl.api.findDispatcherCall((dataSource.preferencesDataSourceImpl.preferences.getString("regPhoneClient", null) ?: "").replace(" ", "")),
            { viewState.showCarsCount(R.string.sliding_menu_call_dispatcher_request_success) },
            { Logger.error(it); viewState.finishOrder() })
        else if (number.isNullOrEmpty()) viewState.finishOrder() else viewState.showPrice(number)
    }

    fun hideOrderPanel() {
        viewState.hideRoute()
    }

    fun openSettingsScreen() {
        router.navigateTo(PaymentSelectionScreen(orderId))
    }

    fun openAddressDetailsScreen() {
        orderInfo?.let { router.navigateTo(AddressDetailsEditScreen(it.idRoute)) }
    }

    fun openOptionsScreen() {
        orderInfo?.let { router.navigateTo(EditOrderOptionsScreen(OptionsWithOrderId(orderId, it.options))) }
    }

    fun openCommentScreen() {
        orderInfo?.let { router.navigateTo(RenriZoScreen(CommentWithOrderId(orderId, it.comment))) }
    }

    /** Opens the destinations of the order (its route without the pickup point) for editing. */
    fun showAlertForAddresses() {
        val info = orderInfo ?: return
        if (info.route.isNotEmpty()) router.e(ProcessingDestinationAddressesScreen(orderId, info.route.drop(1)))
    }

    fun zoomIn() {
        viewState.cameraZoomPlus()
    }

    fun zoomOut() {
        viewState.cameraZoomMinus()
    }

    /** The rider confirmed deleting the order: it is cancelled and closed. */
    fun changeOrderState() {
        closeOrder()
    }

    /** Asks the server for this fixed price and shows it once accepted. */
    fun applyFixedPrice(price: BigDecimal) {
        subscribeCompletable(orderProcessingUseCase.updatePrice(orderId, price), { showFixedPrice(price) }, { Logger.error(it) })
    }
}
