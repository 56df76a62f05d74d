package app.map3

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.gartebex.ui.common.map.GoogleMapFragment
import q1.h_2

/**
 * One object serves as camera, marker-click, idle, move-started and move-canceled listener for the
 * fragment's map.
 */
class MapCameraListener(
    val fragment: GoogleMapFragment
) : GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener {

    /**
     * Reports the zoom as a fraction of the maximum zoom, then signals that the camera stopped.
     */
    override fun a() {
        // Nothing is reported for zoom when the map, its position or its maximum zoom is null;
        // onCameraStopped still runs.
        fragment.map?.h()?.let { position ->
            fragment.map?.k()?.let { maxZoom ->
                fragment.presenter.onZoomChanged(
                    (position.b / maxZoom).toDouble()
                )
            }
        }

        fragment.presenter.onCameraStopped()
    }

    override fun b(marker: h_2) {
        // A RemoteException while reading the marker tag is rethrown unchecked as
        // RuntimeRemoteException.
        val tag = try {
            com.google.android.gms.dynamic.b.g1(marker.a.j())
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // Markers tagged "bubble" do not reach onMarkerClicked.
        if (tag?.toString() == "bubble") {
            fragment.presenter
            marker.a()
        } else {
            // A null marker value is passed on as an empty string.
            fragment.presenter.onMarkerClicked(marker.a() ?: "")
        }
    }

    /**
     * Does nothing at all while the fragment has no map.
     */
    override fun c() {
        fragment.map?.let {

            // Zoom is position.b divided by maxZoom; for example 10 over 20 gives 0.5.
            it.h()?.let { position ->
                fragment.map?.k()?.let { maxZoom ->
                    fragment.presenter.onZoomChanged(
                        (position.b / maxZoom).toDouble()
                    )
                }
            }

            fragment.presenter.updateVisibleRegion(
                fragment.getCameraLocation(),
                fragment.getVisibleRectangle()
            )

            fragment.presenter.updateCameraPixelPosition(
                fragment.getCameraPixelX(),
                fragment.getCameraPixelY()
            )

            // Runs after the visible region and pixel position updates, so those are already
            // current.
            fragment.presenter.onCameraSettled(
                fragment.getCameraLocation(),
                fragment.getVisibleRectangle()
            )
        }
    }
}
