package com.gartebex.ui.common.map

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.BaseFragment
import app.map2.MapProvider
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.CustomMarkerModel
import com.gartebex.models.ui.Driver
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.Marker
import com.gartebex.models.ui.PickupPointBubble
import com.gartebex.models.ui.PickupPointMarker
import com.gartebex.ui.common.map.mapUtils.MapEventListener
import com.gartebex.ui.common.map.mapUtils.MapEventListenerProvider

/**
 * A map screen: the map its presenter's settings choose (GoogleMapFragment for "google",
 * OsmMapFragment otherwise) as a child fragment, with the screen's own layout from
 * createMapLayout laid over it. The screen's MapView calls go to that map.
 */
abstract class BaseMapFragment<V : MapView, P : MapPresenter<V>> : BaseFragment(), MapView, MapEventListenerProvider {

    abstract val presenter: P

    open fun getMapPresenter(): MapPresenter<*> = presenter

    /** The map shown, from onViewCreated on. */
    var mapView: MapView? = null

    abstract fun createMapLayout(inflater: LayoutInflater, container: ViewGroup?): View

    override fun getMapEventListener(): MapEventListener = getMapPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        root.addView(FrameLayout(inflater.context).apply { id = R.id.baseMapFragmentMapContainer })
        root.addView(createMapLayout(inflater, root))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val map = childFragmentManager.findFragmentById(R.id.baseMapFragmentMapContainer)
            ?: (if (getMapPresenter().mapProvider == MapProvider.GOOGLE) GoogleMapFragment() else OsmMapFragment()).also {
                childFragmentManager.beginTransaction().replace(R.id.baseMapFragmentMapContainer, it).commitNow()
            }
        mapView = map as MapView
    }

    override fun onResume() {
        super.onResume()
        getMapPresenter().onResume()
    }

    override fun onPause() {
        super.onPause()
        getMapPresenter().onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView = null
    }

    override fun addCarMarker(marker: Marker) { mapView?.addCarMarker(marker) }
    override fun hideCarMarker(marker: Marker) { mapView?.hideCarMarker(marker) }
    override fun removeCarMarker(marker: Marker) { mapView?.removeCarMarker(marker) }
    override fun showCarMarker(marker: Marker) { mapView?.showCarMarker(marker) }
    override fun addDriverMarker(driver: Driver, animate: Boolean) { mapView?.addDriverMarker(driver, animate) }
    override fun addFlagMarker(customMarkerModel: CustomMarkerModel) { mapView?.addFlagMarker(customMarkerModel) }
    override fun addMarkersCircleAddress(position: GpsPosition, index: Int) { mapView?.addMarkersCircleAddress(position, index) }
    override fun addPolylinePosition(color: Int, width: Float, position: GpsPosition) { mapView?.addPolylinePosition(color, width, position) }
    override fun showRoutePolyline(points: List<GpsPosition>, width: Float) { mapView?.showRoutePolyline(points, width) }
    override fun setAutoZoom(points: List<GpsPosition>, padding: Float) { mapView?.setAutoZoom(points, padding) }
    override fun removeRoute() { mapView?.removeRoute() }
    override fun clearMap() { mapView?.clearMap() }
    override fun addPickupPointMarker(marker: PickupPointMarker) { mapView?.addPickupPointMarker(marker) }
    override fun hidePickupPointMarker(marker: PickupPointMarker) { mapView?.hidePickupPointMarker(marker) }
    override fun removePickupPointMarker(marker: PickupPointMarker) { mapView?.removePickupPointMarker(marker) }
    override fun showPickupPointMarker(marker: PickupPointMarker) { mapView?.showPickupPointMarker(marker) }
    override fun smoothMoveToPickupPoint(marker: PickupPointMarker) { mapView?.smoothMoveToPickupPoint(marker) }
    override fun addPickupPointBubbleMarker(bubble: PickupPointBubble) { mapView?.addPickupPointBubbleMarker(bubble) }
    override fun hidePickupPointBubbleMarkerWithAnim(bubble: PickupPointBubble) { mapView?.hidePickupPointBubbleMarkerWithAnim(bubble) }
    override fun removePickupPointBubbleMarker(bubble: PickupPointBubble) { mapView?.removePickupPointBubbleMarker(bubble) }
    override fun showPickupPointBubbleMarker(bubble: PickupPointBubble) { mapView?.showPickupPointBubbleMarker(bubble) }
    override fun moveMapToPoint(location: Location) { mapView?.moveMapToPoint(location) }
    override fun moveMapToPointInSearchOnMapScreen(location: Location) { mapView?.moveMapToPointInSearchOnMapScreen(location) }
    override fun restoreMapLocationAndZoomLevel(pinLocation: Location, userLocation: Location, zoom: Double) { mapView?.restoreMapLocationAndZoomLevel(pinLocation, userLocation, zoom) }
    override fun cameraZoomPlus() { mapView?.cameraZoomPlus() }
    override fun cameraZoomMinus() { mapView?.cameraZoomMinus() }
    override fun showCurrentLocationMarker(location: Location) { mapView?.showCurrentLocationMarker(location) }
    override fun updatePositionOfCurrentLocationMarker(location: Location) { mapView?.updatePositionOfCurrentLocationMarker(location) }
    override fun hideCurrentLocationMarker() { mapView?.hideCurrentLocationMarker() }
    override fun setCopyrightOverlayPaddingBottom(padding: Float) { mapView?.setCopyrightOverlayPaddingBottom(padding) }
    override fun setYCentrePaddingByDp(padding: Float) { mapView?.setYCentrePaddingByDp(padding) }
    override fun isEnabledClickable(enabled: Boolean) { mapView?.isEnabledClickable(enabled) }
    override fun setOrderDelayMenuStatus(enabled: Boolean) { mapView?.setOrderDelayMenuStatus(enabled) }
    override fun showRoute(mapName: String) { mapView?.showRoute(mapName) }
    override fun setDefaultTileSource() { mapView?.setDefaultTileSource() }
    override fun setYandexTileSource() { mapView?.setYandexTileSource() }
    override fun restoreCopyright() { mapView?.restoreCopyright() }
    override fun showContent() { mapView?.showContent() }
    override fun showNoServiceZone() { mapView?.showNoServiceZone() }
}
