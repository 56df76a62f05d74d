package com.gartebex.ui.common.map

import android.location.Location
import com.gartebex.models.ui.CustomMarkerModel
import com.gartebex.models.ui.Driver
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.Marker
import com.gartebex.models.ui.PickupPointBubble
import com.gartebex.models.ui.PickupPointMarker
import moxy.MvpView

/**
 * What a map screen's presenter asks of its map, under the names the shared view commands give
 * (app.map.commands). A screen's view extends it; BaseMapFragment hands each call to the map it
 * holds, OsmMapFragment or GoogleMapFragment.
 */
interface MapView : MvpView {
    /**
     * Car markers are addressed by the Marker object: the same instance is passed to add, hide,
     * show and remove.
     */
    fun addCarMarker(marker: Marker)
    fun hideCarMarker(marker: Marker)
    fun removeCarMarker(marker: Marker)
    fun showCarMarker(marker: Marker)
    fun addDriverMarker(driver: Driver, animate: Boolean)
    fun addFlagMarker(customMarkerModel: CustomMarkerModel)
    fun addMarkersCircleAddress(position: GpsPosition, index: Int)
    /**
     * Adds one position to a polyline of this colour and width; showRoutePolyline takes the whole
     * route at once.
     */
    fun addPolylinePosition(color: Int, width: Float, position: GpsPosition)
    fun showRoutePolyline(points: List<GpsPosition>, width: Float)
    /**
     * padding is passed with the points so the fitted view does not put them on the map's edge.
     */
    fun setAutoZoom(points: List<GpsPosition>, padding: Float)
    fun removeRoute()
    fun clearMap()

    /**
     * Pickup point markers and their bubbles are separate: a bubble is added, shown, hidden and
     * removed by its own calls.
     */
    fun addPickupPointMarker(marker: PickupPointMarker)
    fun hidePickupPointMarker(marker: PickupPointMarker)
    fun removePickupPointMarker(marker: PickupPointMarker)
    fun showPickupPointMarker(marker: PickupPointMarker)
    fun smoothMoveToPickupPoint(marker: PickupPointMarker)
    fun addPickupPointBubbleMarker(bubble: PickupPointBubble)
    fun hidePickupPointBubbleMarkerWithAnim(bubble: PickupPointBubble)
    fun removePickupPointBubbleMarker(bubble: PickupPointBubble)
    fun showPickupPointBubbleMarker(bubble: PickupPointBubble)

    fun moveMapToPoint(location: Location)
    fun moveMapToPointInSearchOnMapScreen(location: Location)
    /**
     * The pin's place and the user's own place are passed apart, with the zoom level to restore.
     */
    fun restoreMapLocationAndZoomLevel(pinLocation: Location, userLocation: Location, zoom: Double)
    fun cameraZoomPlus()
    fun cameraZoomMinus()
    fun showCurrentLocationMarker(location: Location)
    fun updatePositionOfCurrentLocationMarker(location: Location)
    fun hideCurrentLocationMarker()

    fun setCopyrightOverlayPaddingBottom(padding: Float)
    fun setYCentrePaddingByDp(padding: Float)
    fun isEnabledClickable(enabled: Boolean)
    fun setOrderDelayMenuStatus(enabled: Boolean)
    fun showRoute(mapName: String)
    fun setDefaultTileSource()
    fun setYandexTileSource()
    fun restoreCopyright()
    fun showContent()
    fun showNoServiceZone()
}
