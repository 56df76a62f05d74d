/*
 * Draws a geographic point on an osmdroid map as a filled, outlined circle with a marker bitmap
 * centred on it. Callers set center and radiusPx, and draw reads them on each pass. The draw
 * method projects the centre to screen pixels and turns the radius into pixels using the ground
 * resolution at that latitude and zoom. It then paints the fill and the outline with one shared
 * Paint, and draws the marker last so it sits on top.
 */
package app.map.overlay

import org.osmdroid.views.overlay.Overlay as MapOverlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point

import androidx.core.content.ContextCompat

import com.gartebex.models.ui.LocationRadius

import app.ui.animation.drawableToBitmap

import org.osmdroid.util.GeoPoint as e
import org.osmdroid.util.TileSystem
import org.osmdroid.views.MapView

import kotlin.math.cos
import kotlin.math.pow

class LocationRadiusOverlay(
    context: Context,
    data: LocationRadius
) : MapOverlay() {

    /**
     * Nothing at all is drawn while this is null.
     */
    var center: e? = null
    /**
     * The draw method divides this by metres per pixel, so it is treated as a distance in metres.
     * Values of 10 or less draw no circle.
     */
    var radiusPx: Int = 0
    /**
     * Null when the drawable cannot be loaded; only the circle is drawn then.
     */
    val markerBitmap: Bitmap? = ContextCompat
        .getDrawable(context, data.marker)
        ?.drawableToBitmap(null, null)

    val strokeColor = ContextCompat.getColor(context, data.colorStroke)
    val fillColor = ContextCompat.getColor(context, data.colorFill)

    /**
     * Serves for both the fill and the outline. The draw method switches its style, colour and
     * anti-aliasing for the fill, then restores the stroke settings.
     */
    val strokePaint = Paint().apply {
        strokeWidth = data.circleStrokeWidth
        color = strokeColor
        isAntiAlias = true
    }

    val bitmapPaint = Paint()
    /**
     * Reused as the output of toPixels, so no Point is allocated on each frame.
     */
    var screenPoint = Point()

    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        // The shadow pass draws nothing, so each frame paints only once.
        if (shadow) return
        val geoCenter = center ?: return
        val projection = mapView.projection

        screenPoint = projection.toPixels(geoCenter, screenPoint)

        if (radiusPx > 10) {
            // The latitude is taken from geoCenter, so the scale follows the actual position.
            val midLatitude = geoCenter.latitude
            val zoomLevel = projection.zoomLevel.toDouble()
            // World width in pixels at this zoom. For example, zoom 15 with 256-pixel tiles gives
            // 2^15 × 256 = 8,388,608.
            val mapSize = 2.0.pow(zoomLevel) * TileSystem.getTileSize()

            val latitude = midLatitude.coerceIn(-90.0, 90.0)
            // Metres covered by one pixel at this latitude and zoom level
            val metresPerPixel =
                cos(latitude * Math.PI / 180.0) * 2.0 * Math.PI * 6.378137E06 / mapSize
            val screenRadius = (radiusPx.toFloat() / metresPerPixel).toFloat()

            // Circles under 8 px are skipped, but the marker is still drawn.
            if (screenRadius > 8f) {
                // The fill is drawn first so the outline lands on top of it.
                strokePaint.isAntiAlias = false
                strokePaint.color = fillColor
                strokePaint.style = Paint.Style.FILL
                canvas.drawCircle(
                    screenPoint.x.toFloat(),
                    screenPoint.y.toFloat(),
                    screenRadius,
                    strokePaint
                )
                strokePaint.isAntiAlias = true
                strokePaint.color = strokeColor
                strokePaint.style = Paint.Style.STROKE
                canvas.drawCircle(
                    screenPoint.x.toFloat(),
                    screenPoint.y.toFloat(),
                    screenRadius,
                    strokePaint
                )
            }
        }

        // Offsetting by half the bitmap's width and height centres the marker on the projected
        // point.
        markerBitmap?.let {
            canvas.drawBitmap(
                it,
                (screenPoint.x - it.width / 2).toFloat(),
                (screenPoint.y - it.height / 2).toFloat(),
                bitmapPaint
            )
        }
    }
}
