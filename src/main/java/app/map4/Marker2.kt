package app.map4

import android.graphics.Bitmap

data class Marker2(
    val id: String,
    val bitmap: Bitmap,
    val anchorX: Float,
    val anchorY: Float,
    val position: GeoPoint,
    val azimuth: Double
) {
    /**
     * Overridden so the text starts with "Marker(" instead of the generated "Marker2(".
     */
    override fun toString(): String =
        "Marker(id=$id, bitmap=$bitmap, anchorX=$anchorX, anchorY=$anchorY, position=$position, azimuth=$azimuth)"
}
