/*
 * Hosts an osmdroid map view in a fragment and implements MapView by driving that view. It centres
 * or animates the camera on a point, shifted vertically by an amount derived from mapOffset. It
 * keeps its own list of Marker overlays, keyed by id, to add, update, hide and remove them, and it
 * reports the centre and height of the area above the bottom offset. Every method reads the map
 * through binding, which only onViewCreated sets. onResume and onPause attach and detach the same
 * two map listeners in matching pairs.
 */
package ui.map

import org.osmdroid.views.overlay.CopyrightOverlay as CompassOverlay
import app.map2.MapSettings
import app.map3.MapEventDispatcher
import bindings.IncludedBinding
import com.gartebex.client.by7204.R
import com.gartebex.map.mapView.MapView
import org.osmdroid.views.overlay.Marker as MapMarker
import org.osmdroid.views.overlay.Overlay
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import mapevents.TestMapHolder
import app.map4.GeoPoint as LatLon
import app.map4.Marker2 as MarkerData
import app.map.TileSourceType
import org.osmdroid.util.GeoPoint as e
import org.osmdroid.events.DelayedMapListener as MapEventsOverlay
import org.osmdroid.tileprovider.MapTileProviderBasic as TileSourceController
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView as OsmMapView
import tiles.TileSources

class OsmMapFragment2 : Fragment(R.layout.fragment_map_osm), MapView {
    /**
     * Set in onViewCreated; any member that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: IncludedBinding
    /**
     * Height in dp of the strip at the bottom of the map treated as covered; it stays 0 until
     * hideMarkers sets it to 254.
     */
    var mapOffset: Float = 0F
    /**
     * Mirrors the Marker overlays that moveCamera adds, so lookups by id do not have to scan every
     * overlay on the map.
     */
    private val markers = ArrayList<MapMarker>()
    /**
     * Built lazily because requireContext() only works once the fragment is attached.
     */
    private val positionOverlay: Lazy<CompassOverlay> =
        lazy { CompassOverlay(requireContext()) }

    private val gestureListener = MapEventDispatcher(this, 2)
    /**
     * Events reach this second dispatcher through osmdroid's DelayedMapListener, while
     * gestureListener gets them directly.
     */
    private val compassOverlay = MapEventsOverlay(MapEventDispatcher(this, 2))

    override fun addMarker(position: LatLon) {
        val osmMap: OsmMapView = binding.second as OsmMapView
        val markerPoint =
            osmMap.projection.toPixels(e(position.latitude, position.longitude), null)
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so mapOffset is converted from dp to pixels.
        val offsetY =
            osmMap.height / 2 - TypedValue.applyDimension(1, mapOffset, osmMap.resources.displayMetrics)
                .toInt()
        // Works out to about half the offset in pixels: with height 1000 and an offset of 200 px,
        // offsetY is 500 - 200 = 300 and offsetPx is 400 - 300 = 100.
        val offsetPx = (osmMap.height - TypedValue.applyDimension(1, mapOffset, osmMap.resources.displayMetrics)
            .toInt()) / 2 - offsetY
        val geoPoint = osmMap.projection.fromPixels(markerPoint.x, markerPoint.y, null, false)
        osmMap.controller.setZoom(MapSettings.defaultLongitude)
        // Centres on the point with a pixel shift of -offsetPx on y, applied after the zoom set on
        // the line above.
        osmMap.setExpectedCenter(geoPoint, 0, -offsetPx.toLong())
    }

    override fun removeMarker(position: LatLon) {
        val osmMap: OsmMapView = binding.second as OsmMapView
        val markerPoint =
            osmMap.projection.toPixels(e(position.latitude, position.longitude), null)
        val offsetY =
            osmMap.height / 2 - TypedValue.applyDimension(1, mapOffset, osmMap.resources.displayMetrics)
                .toInt()
        val offsetPx = (osmMap.height - TypedValue.applyDimension(1, mapOffset, osmMap.resources.displayMetrics)
            .toInt()) / 2 - offsetY
        // Shifting the point down by offsetPx before converting it back keeps the target in the
        // middle of the visible area above the offset.
        val geoPoint = osmMap.projection.fromPixels(markerPoint.x, markerPoint.y + offsetPx, null, false)
        // Animates over 400 ms and keeps the current zoom.
        osmMap.controller.animateTo(geoPoint, osmMap.zoomLevelDouble, 400L)
    }

    /**
     * Never checks for an existing id, so a repeated id adds a second marker, and lookups by find
     * then reach only the first.
     */
    override fun moveCamera(data: MarkerData) {
        val osmMap: OsmMapView = binding.second as OsmMapView
        val marker = MapMarker(osmMap)
        marker.id = data.id
        marker.icon = BitmapDrawable(resources, data.bitmap)
        marker.setAnchor(data.anchorX, data.anchorY)
        val markerPosition = data.position
        val geoPoint = e(markerPosition.latitude, markerPosition.longitude, 0.0)
        marker.position = geoPoint
        marker.rotation = data.azimuth.toFloat()
        // Passing null disables the info window, so tapping the marker opens no popup.
        marker.setInfoWindow(null)
        markers.add(marker)
        osmMap.overlays.add(marker)
        (binding.second as OsmMapView).invalidate()
    }

    override fun animateCamera(data: MarkerData) {
        // Does nothing when no marker has this id.
        val marker: MapMarker? = markers.find { it.id == data.id }
        marker?.let {
            it.id = data.id
            it.icon = BitmapDrawable(resources, data.bitmap)
            it.setAnchor(data.anchorX, data.anchorY)
            val markerPosition = data.position
            val geoPoint = e(markerPosition.latitude, markerPosition.longitude, 0.0)
            it.position = geoPoint
            it.rotation = data.azimuth.toFloat()
            (binding.second as OsmMapView).invalidate()
        }
    }

    override fun hideMarkers() {
        val osmMap: OsmMapView = binding.second as OsmMapView
        mapOffset = 254F
        // Removing before adding keeps the overlay in the list only once, however often this runs.
        osmMap.overlays.remove(positionOverlay.value)
        positionOverlay.value.setOffset(
            TypedValue.applyDimension(1, 8F, osmMap.resources.displayMetrics).toInt(),
            TypedValue.applyDimension(1, 254F, osmMap.resources.displayMetrics).toInt())
        osmMap.overlays.add(positionOverlay.value)
    }

    override fun showMessage(id: String) {
        val marker: MapMarker? = markers.find { it.id == id }
        marker?.let {
            // Alpha 0 keeps the marker in the list and on the map but invisible; showAddress
            // restores it.
            it.alpha = 0F
            (binding.second as OsmMapView).invalidate()
        }
    }

    override fun showAddress(id: String) {
        val marker: MapMarker? = markers.find { it.id == id }
        marker?.let {
            it.alpha = 1F
            (binding.second as OsmMapView).invalidate()
        }
    }

    override fun showError(id: String) {
        val osmMap: OsmMapView = binding.second as OsmMapView
        // Rebuilds the list from a copy, so every marker with this id leaves both the list and the
        // overlays, and the rest keep their order.
        val previousMarkers = ArrayList(markers)
        markers.clear()
        previousMarkers.forEachIndexed { _, mapMarker ->
            if (mapMarker.id == id) {
                osmMap.overlays.remove(mapMarker)
            } else {
                markers.add(mapMarker)
            }
        }
        (binding.second as OsmMapView).invalidate()
    }

    override fun onPause() {
        super.onPause()
        val osmMap: OsmMapView = binding.second as OsmMapView
        val overlays = osmMap.overlays
        var iter: ListIterator<*>
        while (true) {
            try {
                iter = overlays.listIterator(overlays.size)
                break
            } catch (exception: IndexOutOfBoundsException) {
                // the list changed size meanwhile; try again
            }
        }
        while (iter.hasPrevious()) {
            iter.previous() as Overlay
        }
        // Matches the two additions in onResume, so listeners do not pile up over repeated
        // resumes.
        osmMap.removeMapListener(gestureListener)
        osmMap.removeMapListener(compassOverlay)
    }

    override fun onResume() {
        super.onResume()
        val osmMap: OsmMapView = binding.second as OsmMapView
        val overlays = osmMap.overlays
        var iter: ListIterator<*>
        while (true) {
            try {
                iter = overlays.listIterator(overlays.size)
                break
            } catch (exception: IndexOutOfBoundsException) {
                // the list changed size meanwhile; try again
            }
        }
        while (iter.hasPrevious()) {
            iter.previous() as Overlay
        }
        osmMap.addMapListener(gestureListener)
        osmMap.addMapListener(compassOverlay)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is cast to the osmdroid MapView, so the layout's root must be one or this
        // throws ClassCastException.
        binding = IncludedBinding(
            23,
            view as OsmMapView,
            view
        )
        // When no tile source comes back, none of the map setup below runs and the layout listener
        // is not registered.
        val tileSource = TileSources.getTileSource(MapSettings.defaultOption == TileSourceType.YANDEX)
        tileSource?.let {
            val osmMap: OsmMapView = binding.second as OsmMapView
            // hand the new tile source to the provider and all of its modules
            osmMap.setTileSource(it)
            osmMap.postInvalidate()
            osmMap.setMultiTouchControls(true)
            // Hides the built-in zoom buttons; zoom then comes only from gestures and code.
            osmMap.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            // Once laid out, the test screen places its controls on this map
            (binding.second as OsmMapView).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    (binding.second as OsmMapView).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    TestMapHolder.testMapFragment?.setupMapAndButtons()
                }
            })
        }
    }

    override fun setMapStyle(tileSourceType: TileSourceType) {
        val tileSource = TileSources.getTileSource(tileSourceType == TileSourceType.YANDEX)
        tileSource?.let {
            (binding.second as OsmMapView).setTileProvider(TileSourceController(requireContext(), it))
        }
    }

    val currentCenter2: LatLon
        get() {
            val osmMap: OsmMapView = binding.second as OsmMapView
            // Reads the centre from the current projection, so it reflects the last drawn state.
            val center = osmMap.projection.currentCenter
            return LatLon(center.latitude, center.longitude)
        }

    fun getOffsetCenter(): LatLon {
        val osmMap: OsmMapView = binding.second as OsmMapView
        val center2 = currentCenter2
        val geoPoint = e(center2.latitude, center2.longitude)
        // Only the x pixel of the centre is kept; y is replaced below.
        val snappedPoint = osmMap.projection.toPixels(geoPoint, null)
        val heightFromEdge = osmMap.height - TypedValue.applyDimension(1, mapOffset, osmMap.resources.displayMetrics)
            .toInt()
        // The middle of the area above the bottom offset: with height 1000 px and 254 dp at
        // density 2 (508 px), (1000 - 508) / 2 = 246.
        val offsetPx = heightFromEdge / 2
        val geoPoint2 = osmMap.projection.fromPixels(snappedPoint.x, offsetPx, null, false)
        return LatLon(geoPoint2.latitude, geoPoint2.longitude)
    }

    /** The centre of the map above its bottom offset, as the Google twin's camera listener reads it. */
    fun notifyCameraPosition(): LatLon = getOffsetCenter()

    /** The map's height above its bottom offset, halved: the pin's height on the test screen. */
    fun notifyMapSize(): Int = getVerticalOffset()

    fun getVerticalOffset(): Int {
        val binding = binding
        val osmMap: OsmMapView = binding.second as OsmMapView
        val offsetValue = osmMap.height - TypedValue.applyDimension(1, mapOffset, osmMap.resources.displayMetrics)
            .toInt()
        // Integer division rounds down, and with mapOffset 0 this is simply half the map's height.
        return offsetValue / 2
    }
}
