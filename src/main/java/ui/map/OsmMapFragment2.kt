package ui.map

import overlay.CompassOverlay
import app.binding.TileSourceCache
import app.dispatch.MultiActionFunction0
import app.map2.MapSettings
import app.map3.MapEventDispatcher
import app.ordercreation.viewstate.FragmentLayoutListener
import viewbinding.IncludedBinding
import com.gartebex.client.by7204.R
import com.gartebex.map.mapView.MapView
import overlay.MapMarker
import overlay.Overlay
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import common.Lazy2
import util.TestMapHolder
import model.LatLon
import model.MarkerData
import mainui.TileSourceInfo
import maptype.TileSourceType
import org.osmdroid.util.e
import events.MapEventsOverlay
import tileprovider.TileSourceController
import zoom.CacheMode
import org.osmdroid.views.MapView as OsmMapView

class OsmMapFragment2 : Fragment(R.layout.fragment_map_osm), MapView {
    lateinit var binding: IncludedBinding
    var mapOffset: Float = 0F
    private val markers = ArrayList<MapMarker>()
    private val positionOverlay: Lazy2<CompassOverlay> =
        TestMapHolder.createLazy(MultiActionFunction0(this, 22))

    private val gestureListener = ItemClickHandler()
    private val compassOverlay = MapEventsOverlay(MapEventDispatcher(this, 2))

    /**
     * The marker position is projected to screen pixels, then converted back after the camera
     * offset is worked out, so the geo point follows the projection's pixel rounding.
     */
    override fun addMarker(position: LatLon) {
        val osmMap: OsmMapView = binding.mapView as OsmMapView
        val markerPoint =
            osmMap.d().m(e(position.latitude, position.longitude), null)
        val offsetY =
            osmMap.height / 2 - TypedValue.applyDimension(1, mapOffset, osmMap.resources.displayMetrics)
                .toInt()
        // Algebraically this is about half the offset in pixels. For example, a height of 1000 px
        // and an offset of 300 px give offsetY = 200 and offsetPx = 350 - 200 = 150.
        val offsetPx = (osmMap.height - TypedValue.applyDimension(1, mapOffset, osmMap.resources.displayMetrics)
            .toInt()) / 2 - offsetY
        val geoPoint = osmMap.d().b(markerPoint.x, markerPoint.y, null, false)
        osmMap.l.e(MapSettings.defaultLongitude)
        osmMap.f(geoPoint, -offsetPx.toLong())
    }

    override fun removeMarker(position: LatLon) {
        val osmMap: OsmMapView = binding.mapView as OsmMapView
        val markerPoint =
            osmMap.d().m(e(position.latitude, position.longitude), null)
        val offsetY =
            osmMap.height / 2 - TypedValue.applyDimension(1, mapOffset, osmMap.resources.displayMetrics)
                .toInt()
        val offsetPx = (osmMap.height - TypedValue.applyDimension(1, mapOffset, osmMap.resources.displayMetrics)
            .toInt()) / 2 - offsetY
        // Here the pixel shift is applied to y before converting back, unlike addMarker, which
        // passes the shift to the camera call instead.
        val geoPoint = osmMap.d().b(markerPoint.x, markerPoint.y - offsetPx, null, false)
        osmMap.l.b(geoPoint, osmMap.a, 400L)
    }

    override fun moveCamera(data: MarkerData) {
        val osmMap: OsmMapView = binding.mapView as OsmMapView
        val marker = MapMarker(osmMap)
        marker.id = data.id
        marker.icon = BitmapDrawable(resources, data.icon)
        marker.anchorU = data.anchorU
        marker.anchorV = data.anchorV
        val markerPosition = data.position
        val geoPoint = e()
        geoPoint.b = markerPosition.latitude
        geoPoint.a = markerPosition.longitude
        geoPoint.c = 0.0
        marker.position = geoPoint
        // A marker is measured and laid out only when it reports that it needs an update, before
        // its bearing and info window are set.
        if (marker.needsUpdate()) {
            marker.measure()
            marker.layout()
        }
        org.osmdroid.util.a_2(markerPosition.latitude, markerPosition.longitude, markerPosition.latitude, markerPosition.longitude)
        marker.bearing = data.rotation.toFloat()
        marker.infoWindow = com.google.gson.internal.c_2(14)
        // Each call creates and adds a new marker, even if one with the same id is already in the
        // list and on the map.
        markers.add(marker)
        osmMap.b.overlays.add(marker)
        (binding.mapView as OsmMapView).invalidate()
    }

    override fun animateCamera(data: MarkerData) {
        // Only the first marker with this id is updated. If none exists, nothing happens.
        val marker: MapMarker? = markers.find { it.id == data.id }
        marker?.let {
            it.id = data.id
            it.icon = BitmapDrawable(resources, data.icon)
            it.anchorU = data.anchorU
            it.anchorV = data.anchorV
            val markerPosition = data.position
            val geoPoint = e()
            geoPoint.b = markerPosition.latitude
            geoPoint.a = markerPosition.longitude
            geoPoint.c = 0.0
            it.position = geoPoint
            if (it.needsUpdate()) {
                it.measure()
                it.layout()
            }
            org.osmdroid.util.a_2(
                markerPosition.latitude, markerPosition.longitude,
                markerPosition.latitude, markerPosition.longitude
            )
            it.bearing = data.rotation.toFloat()
            (binding.mapView as OsmMapView).invalidate()
        }
    }

    override fun hideMarkers() {
        val osmMap: OsmMapView = binding.mapView as OsmMapView
        // This stays equal to the 254 dp used for offsetY below, so the center math and the
        // overlay position agree.
        mapOffset = 254F
        // The overlay is removed before it is added again, so it is never listed twice and it ends
        // up last among the overlays.
        osmMap.b.overlays.remove(positionOverlay.value)
        positionOverlay.value.offsetX =
            TypedValue.applyDimension(1, 8F, osmMap.resources.displayMetrics).toInt()
        positionOverlay.value.offsetY =
            TypedValue.applyDimension(1, 254F, osmMap.resources.displayMetrics).toInt()
        osmMap.b.overlays.add(positionOverlay.value)
    }

    override fun showMessage(id: String) {
        val marker: MapMarker? = markers.find { it.id == id }
        marker?.let {
            // Alpha 0 only hides the marker. It stays in the list and among the overlays, so
            // showAddress can bring it back.
            it.alpha = 0F
            (binding.mapView as OsmMapView).invalidate()
        }
    }

    override fun showAddress(id: String) {
        val marker: MapMarker? = markers.find { it.id == id }
        marker?.let {
            it.alpha = 1F
            (binding.mapView as OsmMapView).invalidate()
        }
    }

    override fun showError(id: String) {
        val osmMap: OsmMapView = binding.mapView as OsmMapView
        // The list is rebuilt from a copy so that it is not changed while being walked. Every
        // marker with this id is removed, not just the first.
        val previousMarkers = ArrayList(markers)
        markers.clear()
        previousMarkers.forEachIndexed { _, mapMarker ->
            if (mapMarker.id == id) {
                osmMap.b.overlays.remove(mapMarker)
            } else {
                markers.add(mapMarker)
            }
        }
        (binding.mapView as OsmMapView).invalidate()
    }

    override fun onPause() {
        super.onPause()
        val osmMap: OsmMapView = binding.mapView as OsmMapView
        val overlays = osmMap.b.overlays
        var iter: ListIterator<*>
        // The size can change between reading it and building the iterator, which throws
        // IndexOutOfBoundsException. The loop retries until it succeeds.
        while (true) {
            try {
                iter = overlays.listIterator(overlays.size)
                break
            } catch (exception: IndexOutOfBoundsException) {
                // the list changed size meanwhile; try again
            }
        }
        // The overlays are walked from last to first.
        while (iter.hasPrevious()) {
            iter.previous() as Overlay
        }
        osmMap.a(gestureListener)
        osmMap.a(compassOverlay)
    }

    override fun onResume() {
        super.onResume()
        val osmMap: OsmMapView = binding.mapView as OsmMapView
        val overlays = osmMap.b.overlays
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
        osmMap.a(gestureListener)
        osmMap.a(compassOverlay)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = IncludedBinding(
            23,
            view as OsmMapView,
            view
        )
        // If no tile source can be created, none of the map setup below runs, including the layout
        // listener.
        val tileSource: TileSourceInfo? = TileSourceCache(MapSettings.defaultOption).createTileSource()
        tileSource?.let {
            val osmMap: OsmMapView = binding.mapView as OsmMapView
            // hand the new tile source to the provider and all of its modules
            val tileProvider = osmMap.s
            tileProvider.tileSource = it
            tileProvider.clearTileCache()
            // The module list is locked while it is walked. The cache is cleared after each module
            // switches, so no tile from the old source stays behind.
            synchronized(tileProvider.tileModules) {
                for (module in tileProvider.tileModules) {
                    module.onTileSourceChanged(it)
                    tileProvider.clearTileCache()
                }
            }
            osmMap.k(it)
            val inverse = osmMap.a < osmMap.b()
            val cameraState = osmMap.m
            cameraState.zoomInEnabled = inverse
            cameraState.zoomOutEnabled = osmMap.a > osmMap.c()
            osmMap.j(osmMap.a)
            osmMap.postInvalidate()
            osmMap.g()
            osmMap.m.setMode(CacheMode.NEVER)
            (binding.mapView as OsmMapView).viewTreeObserver.addOnGlobalLayoutListener(FragmentLayoutListener(this, 1))
        }
    }

    override fun setMapStyle(tileSourceType: TileSourceType) {
        val tileSource: TileSourceInfo? = TileSourceCache(tileSourceType).createTileSource()
        tileSource?.let {
            (binding.mapView as OsmMapView).i(TileSourceController(context, it))
        }
    }

    val currentCenter2: LatLon
        get() {
            val osmMap: OsmMapView = binding.mapView as OsmMapView
            val center = osmMap.d().q
            return LatLon(center.b, center.a)
        }

    fun getOffsetCenter(): LatLon {
        val osmMap: OsmMapView = binding.mapView as OsmMapView
        val center2 = currentCenter2
        val geoPoint = e(center2.latitude, center2.longitude)
        val snappedPoint = osmMap.d().m(geoPoint, null)
        // This is the height in pixels above the bottom offset. For example, a height of 1000 px
        // and 254 dp at density 1 leave 746 px, so y = 373.
        val heightFromEdge = osmMap.height - TypedValue.applyDimension(1, mapOffset, osmMap.resources.displayMetrics)
            .toInt()
        val offsetPx = heightFromEdge / 2
        // Only y is replaced. The x coordinate comes from the projected current center.
        val geoPoint2 = osmMap.d().b(snappedPoint.x, offsetPx, null, false)
        return LatLon(geoPoint2.b, geoPoint2.a)
    }

    fun getVerticalOffset(): Int {
        val binding = binding
        val osmMap: OsmMapView = binding.mapView as OsmMapView
        val offsetValue = osmMap.height - TypedValue.applyDimension(1, mapOffset, osmMap.resources.displayMetrics)
            .toInt()
        // This matches the y coordinate that getOffsetCenter uses.
        return offsetValue / 2
    }
}
