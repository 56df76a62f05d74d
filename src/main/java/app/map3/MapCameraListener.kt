/*
 * Forwards GoogleMap camera and marker events to the fragment's presenter, reading camera state
 * from fragment.map and the fragment's camera helpers. Zoom is reported as a fraction of the map's
 * maximum: zoom 10 with a maximum of 20 gives 0.5. When fragment.map is null, camera move and idle
 * events report nothing.
 */
package app.map3

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.gartebex.ui.common.map.GoogleMapFragment

class MapCameraListener(
    val fragment: GoogleMapFragment
) : GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener {

    override fun onCameraMoveCanceled() {
        // With no map the zoom report is skipped, but onMapStopped still runs.
        fragment.map?.cameraPosition?.let { position ->
            fragment.map?.maxZoomLevel?.let { maxZoom ->
                fragment.presenter.onZoomScaleChanged(
                    (position.zoom / maxZoom).toDouble()
                )
            }
        }

        fragment.presenter.onMapStopped()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val tag = marker.tag

        if (tag?.toString() == "bubble") {
            fragment.presenter
            marker.title
        } else {
            // A marker with a null title is reported as an empty string.
            fragment.presenter.onMarkerClicked(marker.title ?: "")
        }
        // Returning true marks the click as handled, so the map skips its default marker behavior.
        return true
    }

    override fun onCameraIdle() {
        fragment.map?.let {

            it.cameraPosition?.let { position ->
                fragment.map?.maxZoomLevel?.let { maxZoom ->
                    fragment.presenter.onZoomScaleChanged(
                        (position.zoom / maxZoom).toDouble()
                    )
                }
            }

            // Idle reports run in a fixed order: zoom scale, then camera location and visible
            // area, then pixel size, then idle.
            fragment.presenter.onCameraMoved(
                fragment.getCameraLocation(),
                fragment.getVisibleRectangle()
            )

            fragment.presenter.onMapSizeChanged(
                fragment.getCameraPixelX(),
                fragment.getCameraPixelY()
            )

            fragment.presenter.onMapIdle(
                fragment.getCameraLocation(),
                fragment.getVisibleRectangle()
            )
        }
    }

    /** A move the user starts ends the camera's following of the user. */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) fragment.presenter.isTrackingCamera = false
    }

    override fun onCameraMove() {
        fragment.map?.let { fragment.presenter.onCameraMoved(fragment.getCameraLocation(), fragment.getVisibleRectangle()) }
    }
}
