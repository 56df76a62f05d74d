package com.gartebex.ui.main.searchOnMapScreen

import android.location.Location
import com.gartebex.models.ui.CustomMarkerModel
import com.gartebex.models.ui.Driver
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.Marker
import com.gartebex.models.ui.PickupPointBubble
import com.gartebex.models.ui.PickupPointMarker
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The screen where an address is picked by moving the map under a centre pin: the map, its
 * markers and controls, the address found under the pin and the done button. Its commands are
 * those of SearchOnMapViewState.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchOnMapView : MvpView {
    fun setLoading(isLoading: Boolean)
    fun centerOnLocation(location: Location)
    fun setMapPadding(padding: Float)
    fun moveCenterPin(x: Int, y: Int)
    fun hideToolbar()
    fun cameraZoomPlus()
    fun showNoServiceZone()
    fun removeRoute()
    fun setLocation(location: Location)
    fun addPickupMarker(pickupPointMarker: PickupPointMarker)
    fun setZoom(zoom: Float)
    fun clearMap()
    fun showAddressText()
    fun updateMarker(marker: Marker)
    fun cameraZoomMinus()
    fun removePickupBubble(pickupPointBubble: PickupPointBubble)
    fun setDefaultTileSource()
    fun restoreCopyright()
    fun highlightMarker(marker: Marker)
    fun removeMarker(marker: Marker)
    fun hidePickupBubble(pickupPointBubble: PickupPointBubble)
    fun updatePickupMarker(pickupPointMarker: PickupPointMarker)
    fun updatePickupBubble(pickupPointBubble: PickupPointBubble)
    fun showCustomMarker(customMarkerModel: CustomMarkerModel)
    fun setYandexTileSource()
    fun hideMessage()
    fun fitMarkers(markers: List<*>, padding: Float)
    fun showLocateMeButton()
    fun addMarker(marker: Marker)
    fun setAddressName(name: String)
    fun showDriver(driver: Driver, animate: Boolean)
    fun showCurrentLocation(location: Location)
    fun hideCurrentLocationMarker()
    fun highlightPickupMarker(pickupPointMarker: PickupPointMarker)
    fun setSearchText(text: String)
    fun showContent()
    fun showMarkers(markers: List<*>, padding: Float)
    fun hideDoneButton()
    fun showGpsPosition(index: Int, zoom: Float, gpsPosition: GpsPosition)
    fun selectPickupMarker(pickupPointMarker: PickupPointMarker)
    fun hideLocateMeButton()
    fun hideCenterPin()
    fun setControlsEnabled(enabled: Boolean)
    fun hideAddressText()
    fun showCircle(gpsPosition: GpsPosition, radius: Int)
    fun moveToLocation(location: Location)
    fun showRoute(from: Location, to: Location, distance: Double)
    fun showToolbar()
    fun showPin()
    fun showDoneButton()
    fun showPickupBubble(pickupPointBubble: PickupPointBubble)
    fun removePickupMarker(pickupPointMarker: PickupPointMarker)
    fun showMessage(message: String)
}
