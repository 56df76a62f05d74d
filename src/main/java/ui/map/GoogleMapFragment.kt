package ui.map

import android.os.Bundle
import android.os.RemoteException
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.gson.internal.c_2
import com.gartebex.client.by7204.R
import com.gartebex.map.mapView.MapView
import common.MapIcons
import common.TestMapHolder
import app.binding.SwitchableRootBinding
import googlemap.IncludedBinding
import mapcreator.MapCreatorLoader
import mapmarker.MapServiceHandle
import mapmarker.PresenterCallback
import app.map4.GeoPoint
import app.map4.Marker2
import app.map2.MapSettings
import tiles.TileSourceType

class GoogleMapFragment: Fragment(R.layout.fragment_map_google), MapView, OnMapReadyCallback {

    private val markers: MutableList<MapServiceHandle> = mutableListOf()

    lateinit var binding: SwitchableRootBinding

    /**
     * These are two separate instances of the same class. Each reads googleMap and binding through
     * this fragment.
     */
    private val cameraIdleListener = CameraListener(this)
    private val cameraMoveListener = CameraListener(this)
    private val markerListener = c_2(13)

    /**
     * This stays null until onMapReady, so every caller uses ?. and does nothing before then.
     */
    var googleMap: IncludedBinding? = null

    override fun onMapReady(map: IncludedBinding) {
        // googleMap is assigned before the listeners are registered, so their first callbacks find
        // it set.
        this.googleMap = map

        val uiSettings = map.uiSettings
        try {
            (uiSettings.b_3 as IUiSettingsDelegate).x0()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        map.setOnCameraIdleListener(cameraIdleListener)
        map.setOnCameraMoveListener(cameraMoveListener)
        map.setOnMarkerListener(markerListener)

        // This runs last, after all listeners are in place.
        TestMapHolder.fragment?.setupMapAndButtons()
    }

    override fun setMapStyle(tileSourceType: TileSourceType) {
    }

    override fun addMarker(location: GeoPoint) {
        googleMap?.let { googleMap ->
            val point = LatLng(location.latitude, location.longitude)
            val zoom: Float = MapSettings.defaultLatitude.toFloat()
            googleMap.moveCamera(MapCreatorLoader.newLatLngZoom(point, zoom))
        }
    }

    override fun removeMarker(location: GeoPoint) {
        googleMap?.let { googleMap ->
            val point = LatLng(location.latitude, location.longitude)
            val zoom = googleMap.cameraPosition.zoom
            val update = MapCreatorLoader.newLatLngZoom(point, zoom)
            try {
                (googleMap.delegate as IGoogleMapDelegate).M0(update.wrapper)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun showAddress(id: String) {
        // Only the first marker with a matching identifier is changed.
        markers.find { it.identifier == id }?.setVisible(true)
    }

    override fun showMessage(id: String) {
        markers.find { it.identifier == id }?.setVisible(false)
    }

    override fun showError(id: String) {
        // The list is rebuilt from a copy so markers can be dropped while iterating. Every marker
        // with the id is removed, not only the first, and the others keep their order.
        val list = markers.toMutableList()
        markers.clear()
        list.forEachIndexed { _, marker ->
            when (marker.identifier == id) {
                true -> marker.remove()
                else -> markers.add(marker)
            }
        }
    }

    override fun moveCamera(marker: Marker2) {
        val options = PresenterCallback().apply {
            id = marker.id
            bitmap = MapIcons.fromBitmap(marker.bitmap)
            anchorX = marker.anchorY
            anchorY = marker.anchorX
            marker.point.also {
                position = LatLng(it.latitude, it.longitude)
            }
            rotation = marker.rotation.toFloat()
            clickable = false
        }
        // A marker is tracked only when addMarker returns one. Before the map is ready, nothing is
        // added.
        googleMap?.addMarker(options)?.let { added -> markers.add(added) }
    }

    override fun animateCamera(marker: Marker2) {
        val id = marker.id
        markers.find { it.identifier == id }?.let { found ->
            val delegate = found.delegate
            // Each delegate call is wrapped separately. The first RemoteException stops all later
            // updates, so the ones before it stay applied.
            try {
                delegate.v(id)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val icon = MapIcons.fromBitmap(marker.bitmap)
            try {
                delegate.X0(icon.wrapper)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                delegate.q0(marker.anchorY, marker.anchorX)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val position = marker.point.let { LatLng(it.latitude, it.longitude) }
            try {
                delegate.M(position)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            val rotation = marker.rotation.toFloat()
            try {
                delegate.Q0(rotation)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                delegate.o()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun hideMarkers() {
        googleMap?.let { googleMap ->
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                254F,
                resources.displayMetrics
            ).toInt()
            try {
                (googleMap.delegate as IGoogleMapDelegate).i0(0, width)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding must be set before getMapAsync, because CameraListener reads binding.root once
        // the map callbacks start.
        binding = SwitchableRootBinding(view as ConstraintLayout, 1)

        val mapFragment: Fragment? = childFragmentManager.findFragmentById(R.id.map_google_fragment)
        (mapFragment as SupportMapFragment).getMapAsync(this)
    }
}
