/*
 * Implements MapsView by forwarding each call unchanged to one inner MapView, so callers talk to
 * this fragment while the map work happens in whichever implementation mapView holds. When an
 * observed lifecycle pauses, it also clears a shared map events listener.
 */
package app.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.map2.MapProvider
import com.gartebex.client.by7204.R
import com.gartebex.map.MapsView
import com.gartebex.map.mapView.MapView
import mapevents.TestMapHolder
import app.map4.Marker2 as CameraMove
import app.map4.GeoPoint as MapMarker
import app.map.TileSourceType
import ui.map.GoogleMapFragment as GoogleMapView
import ui.map.OsmMapFragment2

class MapFragment2 : Fragment(R.layout.fragment_maps), MapsView, LifecycleObserver {

    var mapType = MapProvider.NONE
    /**
     * The initializer runs once at construction, while mapType is still NONE, so mapView starts as
     * GoogleMapView. Assigning mapType later does not replace it.
     */
    var mapView: MapView = when (mapType) {
        MapProvider.OSM -> OsmMapFragment2()
        else -> GoogleMapView()
    }

    override fun setMapStyle(tileSourceType: TileSourceType) = mapView.setMapStyle(tileSourceType)

    override fun showAddress(address: String) = mapView.showAddress(address)

    override fun hideMarkers() = mapView.hideMarkers()

    override fun addMarker(marker: MapMarker) = mapView.addMarker(marker)

    override fun removeMarker(marker: MapMarker) =mapView.removeMarker(marker)

    override fun showMessage(message: String) = mapView.showMessage(message)

    override fun moveCamera(cameraMove: CameraMove) = mapView.moveCamera(cameraMove)

    override fun animateCamera(cameraMove: CameraMove) = mapView.animateCamera(cameraMove)

    override fun showError(message: String) = mapView.showError(message)

    /**
     * Runs only if this observer is added to a lifecycle. It nulls
     * TestMapHolder.mapEventsListener, which is shared state and not owned by this fragment.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun destroyEventListener() {
        TestMapHolder.mapEventsListener = null
    }
}
