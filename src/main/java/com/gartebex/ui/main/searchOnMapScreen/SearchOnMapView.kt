package com.gartebex.ui.main.searchOnMapScreen

import android.location.Location
import com.gartebex.models.ui.CustomMarkerModel
import com.gartebex.models.ui.Driver
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.Marker
import com.gartebex.models.ui.PickupPointBubble
import com.gartebex.models.ui.PickupPointMarker
import com.gartebex.ui.common.map.MapView
import moxy.MvpView

/**
 * The search-on-map screen's view, with the calls the shared map and view commands make on it
 * (the screen itself is not in the first commit).
 */
interface SearchOnMapView : MapView, MvpView {
    /**
     * x and y are where the pin's tip goes; the fragment puts the pin's bottom centre there.
     */
    fun moveCenterPin(x: Int, y: Int)
    fun showCenterPin()
    fun hideCenterPin()
    fun showSearchPanel()
    fun hideSearchPanel()
    fun showBottomPanel()
    fun hideBottomPanel()
    /**
     * In the fragment, the departure and destination calls all show or hide the one search panel.
     */
    fun showDepartureField()
    fun hideDepartureField()
    fun showDestinationField()
    fun hideDestinationField()
    fun showAddressText()
    fun hideAddressText()
    fun showLocateMeButton()
    fun hideLocateMeButton()
    fun showToolbar()
    fun hideToolbar()
    fun showDepartureHint()
    fun showDepartureMessage()
    fun showDestinationDoneText()
    fun setDestinationDoneVisible()
    fun resetSearchState()
    fun replaceMap(text: String)
    fun setAddressName(text: String)
    fun showMessage(text: String)
    fun hideMessage()
    fun setLoading(isLoading: Boolean)
    fun setSearchText(text: String)
    fun showDoneButton()
    fun hideDoneButton()
    fun setControlsEnabled(enabled: Boolean)
    // The calls of the screen's first-commit view state (SearchOnMapViewState), on the map's own
    // members; the screen may override them.
    fun addMarker(marker: Marker) = addCarMarker(marker)
    /**
     * Calls hideCarMarker, so this hides the car marker; updateMarker shows it.
     */
    fun highlightMarker(marker: Marker) = hideCarMarker(marker)
    fun updateMarker(marker: Marker) = showCarMarker(marker)
    fun removeMarker(marker: Marker) = removeCarMarker(marker)
    fun addPickupMarker(marker: PickupPointMarker) = addPickupPointMarker(marker)
    /**
     * Calls hidePickupPointMarker; updatePickupMarker below shows the marker.
     */
    fun highlightPickupMarker(marker: PickupPointMarker) = hidePickupPointMarker(marker)
    fun updatePickupMarker(marker: PickupPointMarker) = showPickupPointMarker(marker)
    fun selectPickupMarker(marker: PickupPointMarker) = smoothMoveToPickupPoint(marker)
    fun removePickupMarker(marker: PickupPointMarker) = removePickupPointMarker(marker)
    /**
     * Hides the bubble with an animation; updatePickupBubble adds it.
     */
    fun hidePickupBubble(bubble: PickupPointBubble) = hidePickupPointBubbleMarkerWithAnim(bubble)
    fun showPickupBubble(bubble: PickupPointBubble) = showPickupPointBubbleMarker(bubble)
    fun updatePickupBubble(bubble: PickupPointBubble) = addPickupPointBubbleMarker(bubble)
    fun removePickupBubble(bubble: PickupPointBubble) = removePickupPointBubbleMarker(bubble)
    fun showCustomMarker(customMarkerModel: CustomMarkerModel) = addFlagMarker(customMarkerModel)
    fun showDriver(driver: Driver, animate: Boolean) = addDriverMarker(driver, animate)
    fun showCircle(position: GpsPosition, index: Int) = addMarkersCircleAddress(position, index)
    fun showGpsPosition(color: Int, width: Float, position: GpsPosition) = addPolylinePosition(color, width, position)
    @Suppress("UNCHECKED_CAST")
    fun showMarkers(points: List<*>, width: Float) = showRoutePolyline(points as List<GpsPosition>, width)
    @Suppress("UNCHECKED_CAST")
    fun fitMarkers(points: List<*>, padding: Float) = setAutoZoom(points as List<GpsPosition>, padding)
    /**
     * centerOnLocation and setLocation both call moveMapToPoint; moveToLocation uses the
     * search-on-map variant.
     */
    fun centerOnLocation(location: Location) = moveMapToPoint(location)
    fun setLocation(location: Location) = moveMapToPoint(location)
    fun moveToLocation(location: Location) = moveMapToPointInSearchOnMapScreen(location)
    fun showCurrentLocation(location: Location) = showCurrentLocationMarker(location)
    /**
     * Argument order is pin, then user location, then zoom level.
     */
    fun showRoute(pinLocation: Location, userLocation: Location, zoom: Double) =
        restoreMapLocationAndZoomLevel(pinLocation, userLocation, zoom)
    fun setMapPadding(padding: Float) = setYCentrePaddingByDp(padding)
    fun setZoom(padding: Float) = setCopyrightOverlayPaddingBottom(padding)
    fun showPin() = showCenterPin()
}
