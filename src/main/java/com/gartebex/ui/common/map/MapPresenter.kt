package com.gartebex.ui.common.map

import android.location.Location
import app.map2.MapProvider
import app.map3.MapPresenterCallback
import app.order.ServiceImpl
import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.PickupPointBubble
import com.gartebex.models.ui.PickupPointInfo
import com.gartebex.models.ui.PickupPointMarker
import com.gartebex.models.ui.VisibleRectangle
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.common.map.mapUtils.MapEventListener
import com.gartebex.ui.navigation.ServiceNotSupportedOverlayScreen
import events.EventBus
import events.MapCustomizing
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import location.IncludedBinding
import ru.terrakok.cicerone.Router
import timber.log.Timber

/**
 * Base of the map screens' presenters. The map reports its camera here (MapEventListener); when
 * the camera comes to rest the address under the map's centre is looked up through the location
 * use case, and the pickup points in the visible part through the addresses use case.
 */
open class MapPresenter<V : MapView>(
    val myAddressesUseCase: MyAddressesUseCase,
    val configRepository: ServiceImpl,
    val locationProvider: IncludedBinding,
    val rxBusCommon: EventBus,
    val router: Router,
) : BasePresenter<V>(), MapEventListener {

    /** Whether the user may move the map and tap its objects. */
    open val allowMapTouch = false
    open val allowMapMove = false

    var screenKey: String = ""

    /** The map the service's settings name first: Google's, or OpenStreetMap tiles otherwise. */
    var mapProvider: MapProvider = if (mapNames().firstOrNull() == "google") MapProvider.GOOGLE else MapProvider.OSM
    private var overlayKey = "default"

    var isTrackingCamera = false
    var isTrackingUser = false
    var selectedPickupMarker: PickupPointMarker? = null
    var animationTarget: Location? = null
    var zoomScale: Double = 0.0
    var cameraLocation: Location? = null
    var visibleRectangle: VisibleRectangle? = null
    var userLocation: Location? = null
    var bottomOffset = 64f
    var isDrawerLocked = false

    var pickupPointsEnabled = true
    val pickupPointAddresses = ArrayList<ClientAddress>()
    val pickupPointMarkers = ArrayList<PickupPointMarker>()
    val pickupPointBubbles = ArrayList<PickupPointBubble>()
    val discountBubbles = ArrayList<PickupPointBubble>()
    var reopenPickupPointsList = false
    var currentPickupPoint: ClientAddress? = null
    var isPickupPointsListShown = false
    /** Set once a pickup point was found near the user. */
    var pickupPointFound = false

    var estimationsDisposable: Disposable? = null
    var addressDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToEvent(rxBusCommon, MapCustomizing::class.java) { applyMapCustomizing(it) }
        viewState.isEnabledClickable(allowMapTouch)
        setMapProvider(mapNames().firstOrNull() ?: "osm")
    }

    /** The maps that the service's settings allow, in their order. */
    fun mapNames(): List<String> =
        configRepository.dataSource.appStateDataSourceImpl.serviceModel.get()?.settings?.maps ?: emptyList()

    fun setMapProvider(name: String) {
        mapProvider = if (name == "google") MapProvider.GOOGLE else MapProvider.OSM
        // 2GIS and Yandex tiles are drawn on the OpenStreetMap view with their own tile source.
        if (name == "2gis" || name == "yandex") viewState.setYandexTileSource() else viewState.setDefaultTileSource()
    }

    fun applyMapCustomizing(mapCustomizing: MapCustomizing) {
        pickupPointsEnabled = mapCustomizing.active
    }

    override fun onLocationRecieved(location: Location) {
        userLocation = location
        viewState.updatePositionOfCurrentLocationMarker(location)
    }

    override fun onMapStopped() {
        animationTarget = null
    }

    override fun onCameraMoved(centerLocation: Location, visibleRectangle: VisibleRectangle?) {
        cameraLocation = centerLocation
        this.visibleRectangle = visibleRectangle
    }

    override fun onMapLoaded() {}

    override fun onMapSizeChanged(width: Int, height: Int) {}

    /** The camera came to rest: the address under the centre and the pickup points around it. */
    override fun onMapIdle(centerLocation: Location, visibleRectangle: VisibleRectangle?) {
        cameraLocation = centerLocation
        this.visibleRectangle = visibleRectangle
        loadAddress(centerLocation)
        if (pickupPointsEnabled && visibleRectangle != null) {
            subscribeSingle(myAddressesUseCase.getAddressesInRect(visibleRectangle) as Single<List<PickupPointInfo>>,
                MapPresenterCallback(this, 4), { Timber.e(it) })
        }
    }

    fun onZoomScaleChanged(scale: Double) {
        zoomScale = scale
    }

    open fun onMapReady() {}

    /** Looks up the address at this place; a newer look-up replaces one still running. */
    fun loadAddress(location: Location) {
        addressDisposable?.dispose()
        addressDisposable = createSubscription(locationProvider.getAddress(location),
            MapPresenterCallback(this, 2), MapPresenterCallback(this, 3)).also { compositeDisposable.add(it) }
    }

    // Its own JVM name: screens keep a clientAddress property whose setter has this signature.
    @JvmName("applyClientAddress")
    fun setClientAddress(clientAddress: ClientAddress) {
        showClientAddress(clientAddress)
    }

    open fun showClientAddress(clientAddress: ClientAddress) {}

    /** "default" is the plain map; another key opens that overlay screen over the map once. */
    fun showOverlay(key: String) {
        if (key == overlayKey) return
        overlayKey = key
        if (key == "serviceNotSupportedOverlayFragment") router.navigateTo(ServiceNotSupportedOverlayScreen())
    }

    fun handleError(error: Throwable) {
        Timber.e(error)
    }

    fun onMarkerClicked(markerId: String) {
        val marker = pickupPointMarkers.find { it.id.toString() == markerId } ?: return
        selectedPickupMarker = marker
        viewState.smoothMoveToPickupPoint(marker)
        pickupPointAddresses.find { it.pickupPointId == marker.id }?.let {
            currentPickupPoint = it
            setClientAddress(it)
        }
    }

    /** Puts every known pickup point on the map again, the selected one included. */
    fun refreshMapObjects() {
        pickupPointMarkers.forEach { viewState.showPickupPointMarker(it) }
    }

    fun updateBubbles() {
        discountBubbles.forEach { viewState.showPickupPointBubbleMarker(it) }
    }

    fun showPickupPointsList() {
        isPickupPointsListShown = true
        val pickupPointId = currentPickupPoint?.pickupPointId ?: return
        pickupPointMarkers.find { it.id == pickupPointId }?.let { viewState.smoothMoveToPickupPoint(it) }
    }

    fun hideAllPopups() {
        discountBubbles.forEach { viewState.hidePickupPointBubbleMarkerWithAnim(it) }
    }

    open fun onResume() {}

    open fun onPause() {}

    fun onViewResumed() = onResume()

    open fun onBackPressed() {
        router.c()
    }
}
