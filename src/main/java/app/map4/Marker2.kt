/*
 * Holds one map marker's icon, anchor, position and azimuth, and forwards its commands to the map
 * view in TestMapHolder.
 */
package app.map4

import android.graphics.Bitmap
import mapevents.TestMapHolder

data class Marker2(
    val id: String,
    val bitmap: Bitmap,
    val anchorX: Float,
    val anchorY: Float,
    val position: GeoPoint,
    val azimuth: Double
) {
    /**
     * The output is labelled Marker rather than with the class name.
     */
    override fun toString(): String =
        "Marker(id=$id, bitmap=$bitmap, anchorX=$anchorX, anchorY=$anchorY, position=$position, azimuth=$azimuth)"

    /** Puts this marker on the test screen's map with this icon and bearing. */
    fun setIconIfSame(icon: Bitmap, bearing: Int) {
        // Does nothing while mapView is null; this marker is not modified, because a copy is sent
        // instead.
        TestMapHolder.mapView?.moveCamera(copy(bitmap = icon, azimuth = bearing.toDouble()))
    }

    fun remove() {
        TestMapHolder.mapView?.showError(id)
    }

    fun hide() {
        TestMapHolder.mapView?.showMessage(id)
    }

    fun show() {
        TestMapHolder.mapView?.showAddress(id)
    }
}
