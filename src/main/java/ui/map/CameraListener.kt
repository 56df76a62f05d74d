/*
 * Handles Google Map camera events for a GoogleMapFragment and acts only when
 * TestMapHolder.testMapFragment is set. On each move it projects the camera target to screen
 * pixels and passes them to that holder's placeMarker, so a marker follows the map centre. Both
 * callbacks return early while the fragment's googleMap is still null, that is, before onMapReady.
 */
package ui.map

import android.graphics.Point
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
import com.google.android.gms.maps.model.LatLng
import mapevents.TestMapHolder

class CameraListener(val fragment: GoogleMapFragment) : OnCameraIdleListener,
    OnCameraMoveListener {

    override fun onCameraIdle() {
        val map = fragment.googleMap ?: return
        if (TestMapHolder.testMapFragment != null) {
            map.cameraPosition.zoom
        }
    }

    override fun onCameraMove() {
        val map = fragment.googleMap ?: return

        TestMapHolder.testMapFragment
            ?.let {
                val width = fragment.binding.root.width / 2
                val height = fragment.binding.root.height / 2
                val point = Point(width, height)
                val screenCenter = map.projection.fromScreenLocation(point)
                val center = screenCenter ?: LatLng(0.0, 0.0)
                map.cameraPosition?.target ?: LatLng(0.0, 0.0)
            }

        // Centre and target both read the camera target and fall back to LatLng(0.0, 0.0); the
        // pixel coordinates fall back to 0 when no projection is available.
        TestMapHolder.testMapFragment?.let {
            val center = map.cameraPosition?.target ?: LatLng(0.0, 0.0)
            val cPoint = map.projection?.toScreenLocation(center)
            val x = cPoint?.x ?: 0
            val target = map.cameraPosition?.target ?: LatLng(0.0, 0.0)
            val yPoint = map.projection?.toScreenLocation(target)
            it.placeMarker(x, yPoint?.y ?: 0)
        }

        if (TestMapHolder.testMapFragment != null) {
            map.cameraPosition.zoom
        }
    }
}
