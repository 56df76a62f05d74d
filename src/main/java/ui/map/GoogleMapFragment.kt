/*
 * Implements MapView on Google Maps. onViewCreated builds the binding and requests the map from
 * the child SupportMapFragment. onMapReady stores the map, installs the camera and marker-click
 * listeners, and lets TestMapHolder set up its map. Calls that need googleMap do nothing until
 * then. Markers added by moveCamera are kept in markers and found later by title, which holds the
 * Marker2 id, so showAddress, showMessage, showError and animateCamera act on the markers with a
 * matching id.
 */
package ui.map

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.gartebex.client.by7204.R
import com.gartebex.map.mapView.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory as MapIcons
import mapevents.TestMapHolder
import app.binding.SwitchableRootBinding
import com.google.android.gms.maps.GoogleMap as IncludedBinding
import com.google.android.gms.maps.CameraUpdateFactory as MapCreatorLoader
import com.google.android.gms.maps.model.Marker as MapServiceHandle
import com.google.android.gms.maps.model.MarkerOptions as PresenterCallback
import app.map4.GeoPoint
import app.map4.Marker2
import app.map2.MapSettings
import app.map.TileSourceType

class GoogleMapFragment: Fragment(R.layout.fragment_map_google), MapView, OnMapReadyCallback {

    /**
     * Markers added to the map, in insertion order; lookups by title return the first match.
     */
    private val markers: MutableList<MapServiceHandle> = mutableListOf()

    /**
     * Set in onViewCreated. CameraListener reads its root size, so it must be initialized before
     * the camera moves.
     */
    lateinit var binding: SwitchableRootBinding

    private val cameraIdleListener = CameraListener(this)
    private val cameraMoveListener = CameraListener(this)
    /**
     * Returning true consumes every marker click.
     */
    private val markerListener = IncludedBinding.OnMarkerClickListener { true }

    var googleMap: IncludedBinding? = null

    override fun onMapReady(map: IncludedBinding) {
        this.googleMap = map

        val uiSettings = map.uiSettings
        uiSettings.isMapToolbarEnabled = false

        map.setOnCameraIdleListener(cameraIdleListener)
        map.setOnCameraMoveListener(cameraMoveListener)
        map.setOnMarkerClickListener(markerListener)

        // Runs after the listeners are attached, so the holder's setup sees a fully configured
        // map.
        TestMapHolder.testMapFragment?.setupMapAndButtons()
    }

    override fun setMapStyle(tileSourceType: TileSourceType) {
    }

    override fun addMarker(location: GeoPoint) {
        googleMap?.let { googleMap ->
            val point = LatLng(location.latitude, location.longitude)
            // Moves the camera without animation to the location, with zoom taken from
            // MapSettings.defaultLatitude converted to Float.
            val zoom: Float = MapSettings.defaultLatitude.toFloat()
            googleMap.moveCamera(MapCreatorLoader.newLatLngZoom(point, zoom))
        }
    }

    override fun removeMarker(location: GeoPoint) {
        googleMap?.let { googleMap ->
            val point = LatLng(location.latitude, location.longitude)
            // Keeps the current zoom and animates only the position.
            val zoom = googleMap.cameraPosition.zoom
            val update = MapCreatorLoader.newLatLngZoom(point, zoom)
            googleMap.animateCamera(update)
        }
    }

    override fun showAddress(id: String) {
        // Only the first marker with this title changes, and an unknown id does nothing.
        markers.find { it.title == id }?.isVisible = true
    }

    override fun showMessage(id: String) {
        markers.find { it.title == id }?.isVisible = false
    }

    /**
     * Rebuilds markers from a copy so the list is not modified while being iterated. Each marker
     * titled id is removed from the map, and the rest are re-added in their original order.
     */
    override fun showError(id: String) {
        val list = markers.toMutableList()
        markers.clear()
        list.forEachIndexed { _, marker ->
            when (marker.title == id) {
                true -> marker.remove()
                else -> markers.add(marker)
            }
        }
    }

    override fun moveCamera(marker: Marker2) {
        // The title is set to the Marker2 id so later lookups by id can find this marker.
        val options = PresenterCallback().apply {
            title(marker.id)
            icon(MapIcons.fromBitmap(marker.bitmap))
            anchor(marker.anchorY, marker.anchorX)
            marker.position.also {
                position(LatLng(it.latitude, it.longitude))
            }
            rotation(marker.azimuth.toFloat())
        }
        // If the map is not ready, addMarker is never called and nothing is tracked.
        googleMap?.addMarker(options)?.let { added -> markers.add(added) }
    }

    override fun animateCamera(marker: Marker2) {
        val id = marker.id
        // Updates an existing marker in place; no marker is created for an unknown id.
        markers.find { it.title == id }?.let { found ->
            found.title = id
            val icon = MapIcons.fromBitmap(marker.bitmap)
            found.setIcon(icon)
            found.setAnchor(marker.anchorY, marker.anchorX)
            val position = marker.position.let { LatLng(it.latitude, it.longitude) }
            found.position = position
            val rotation = marker.azimuth.toFloat()
            found.rotation = rotation
            found.hideInfoWindow()
        }
    }

    override fun hideMarkers() {
        googleMap?.let { googleMap ->
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                254F,
                resources.displayMetrics
            ).toInt()
            googleMap.setPadding(0, 0, 0, width)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built before the map is requested, so the binding exists by the time camera callbacks
        // read it.
        binding = SwitchableRootBinding(view as ConstraintLayout, 1)

        // getMapAsync later calls onMapReady on this fragment once the map is available.
        val mapFragment: Fragment? = childFragmentManager.findFragmentById(R.id.map_google_fragment)
        (mapFragment as SupportMapFragment).getMapAsync(this)
    }
}
