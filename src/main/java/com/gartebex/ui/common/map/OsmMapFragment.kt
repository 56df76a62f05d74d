package com.gartebex.ui.common.map

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import binding.BindingHolder
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.CustomMarkerModel
import com.gartebex.models.ui.Driver
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.LocationRadius
import com.gartebex.models.ui.Marker
import com.gartebex.models.ui.PickupPointBubble
import com.gartebex.models.ui.PickupPointMarker
import com.gartebex.models.ui.Polyline
import com.gartebex.models.ui.VisibleRectangle
import graphics.TextBitmaps
import java.util.ArrayList
import java.util.HashMap
import listeners.MapEventListener
import listeners.MarkerClickListener
import markers.MarkerIcons
import org.osmdroid.api.IGeoPoint
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapController
import app.map.overlay.LocationRadiusOverlay
import tiles.TileSources
import utils.MapUtils
import vb.c_2

class OsmMapFragment : BaseFragment(), MapView {

    override fun getLayoutId(): Int = R.layout.fragment_osm

    var mapBinding: BindingHolder? = null

    var topInset: Float = 0f
    var sheetHeight = 0f
    var viewportHeight = 0
    var viewportWidth = 0
    var mapController: MapController? = null

    // Map settings
    var labelOverlay: ac.a_2? = null
    var trackingEnabled: Boolean? = null

    // Route and marker layers
    var locationOverlay: LocationRadiusOverlay? = null
    var routeOverlay: ac.i? = null
    val markerOverlays: HashMap<String, ac.f> = HashMap()
    val pickupMarkerOverlays: HashMap<Long, ac.f> = HashMap()
    val pickupBubbleOverlays: HashMap<Long?, ac.f> = HashMap()
    val extraOverlays: ArrayList<ac.f> = ArrayList()


    val fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)

    // Colors
    val polylineColor: Lazy<Int> = lazy { ContextCompat.getColor(requireContext(), R.color.warm_yellow) }

    // Listeners
    val mapListener = MapEventListener(this, 1)

    val mapEventListener = MapEventListener(this, 0)

    val eventReceiver = ub.a_2(mapEventListener)
    var pendingLocation: Location? = null
    var targetZoom: Double? = null
    var isCentering = false

    // MapView interface implementation
    override fun animateBubble(pickupPointBubble: PickupPointBubble) {
        // Bubbles without a pickup point id share the key 0, so a second one replaces the first in
        // the map.
        val key = pickupPointBubble.clientAddress.pickupPointId ?: 0L
        pickupBubbleOverlays[key]?.apply {
            // The single shared animator gets one more update listener on every call, and each
            // listener sets the alpha of the overlay from its own call.
            fadeAnimator.apply {

                duration = 300
                addUpdateListener { anim ->
                    val alpha = anim.animatedValue as Float
                    // Alpha runs from 1 to 0 over 300 ms, which fades the bubble out. The map is
                    // redrawn on each frame.
                    k = alpha
                    getMapView()?.invalidate()
                }
                start()
            }
        }
    }

    override fun removePickupBubble(pickupPointBubble: PickupPointBubble) {
        val key = pickupPointBubble.clientAddress.pickupPointId ?: 0L
        pickupBubbleOverlays[key]?.let { overlay ->
            fadeAnimator.cancel()
            getMapView()?.b?.b?.remove(overlay)
        }
        pickupBubbleOverlays.remove(key)
    }

    override fun addPickupBubble(pickupPointBubble: PickupPointBubble) {
        val mapView = getMapView() ?: return
        val context = context ?: return

        val key = pickupPointBubble.clientAddress.pickupPointId ?: 0L

        val gpsPos = pickupPointBubble.clientAddress.address.position
            ?: return // skip if no location

        // Nothing is drawn until the map view's internal state (G) exists, the same guard used by
        // the other add methods.
        if (mapView.G == null) return

        val marker = ac.f(mapView)
        marker.d = key.toString()

        // Copy of the point, altitude included
        val point = MapUtils.toGeoPoint(gpsPos)
        marker.f = GeoPoint(point.latitude, point.longitude, point.altitude)
        if (marker.h()) {
            marker.g()
            marker.i()
        }
        // Marker bounds; the result is not kept
        BoundingBox(point.latitude, point.longitude, point.latitude, point.longitude)
        marker.k = 0f

        // Use existing helper function for bubble creation
        marker.e = BitmapDrawable(resources, MapUtils.createBubbleBitmap(context, pickupPointBubble))
        marker.b_3 = key.toString()
        marker.l = MarkerClickListener(this, 1)
        marker.h = 0.5f
        // Anchor values for the bubble image. The negative value places it offset from the point
        // rather than centered on it.
        marker.i = -0.15f

        mapView.b.b.add(marker)
        pickupBubbleOverlays[key] = marker
        mapView.invalidate()
    }

    override fun updateLocationMarker(currentLocation: Location) {
        locationOverlay?.apply {
            // The overlay is removed and re-added so that it appears only once in the overlay list
            // and sits on top after its geometry changes.
            getMapView()?.b?.b?.remove(this)
            radius = currentLocation.accuracy.toInt()
            center = GeoPoint(currentLocation.latitude, currentLocation.longitude)
            getMapView()?.b?.b?.add(this)
        } ?: createLocationOverlay(currentLocation)
    }

    override fun setSheetHeight(h: Float) {
        sheetHeight = h

        // 1. Удаляем старый label (если был)
        getMapView()?.b?.b?.remove(labelOverlay)

        // 2. Обновляем отступы label или создаём новый
        labelOverlay?.apply {
            c = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, this@OsmMapFragment.resources.displayMetrics).toInt()
            d = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, this@OsmMapFragment.resources.displayMetrics).toInt()
        } ?: run {
            labelOverlay = ac.a_2(context).apply {
                b.textSize = f.density * 10
                c = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, this@OsmMapFragment.resources.displayMetrics).toInt()
                d = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, this@OsmMapFragment.resources.displayMetrics).toInt()
            }
        }

        // 3. Добавляем обратно
        getMapView()?.b?.b?.add(labelOverlay)

        // 4. Обновляем UI
        getMapView()?.invalidate()
    }

    override fun setTopInset(inset: Float) {
        topInset = inset
    }

    override fun setPanEnabled(enabled: Boolean) {
    }

    override fun addCustomMarker(customMarkerModel: CustomMarkerModel) {
        addMarker(
            Marker(
                MapUtils.getBitmap(resources, customMarkerModel.drawableId),
                0.5f,
                0.5f,
                customMarkerModel.gpsPosition.toString(),
                customMarkerModel.gpsPosition
            )
        )
    }

    override fun addNumberedMarker(gpsPosition: GpsPosition, i: Int) {


        val marker = Marker(
            TextBitmaps.createTextBitmap(context, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt(), (i + 1).toString()),
            0.5f,
            0.5f,
            gpsPosition.toString(),
            gpsPosition
        )

        // --- Логика как в addMarker ---
        val mapView = getMapView() ?: return

        if (mapView.G == null) return

        val overlay = ac.f(mapView)
        overlay.d = marker.id
        val lat = marker.position.lat
        val lon = marker.position.lon
        overlay.f = GeoPoint(lat, lon)
        if (overlay.h()) {
            overlay.g()
            overlay.i()
        }
        BoundingBox(lat, lon, lat, lon)
        overlay.h = marker.anchorY

        overlay.i = marker.anchorX
        overlay.e = BitmapDrawable(resources, marker.bitmap)
        overlay.l = com.google.gson.internal.c_2(20)

        // Добавляем в overlay-слой
        extraOverlays.add(overlay)
        mapView.b.b.add(overlay)
        markerOverlays[marker.id] = overlay
        mapView.invalidate() // Принудительное обновление
    }

    override fun addMarker(marker: Marker) {
        val mapView = getMapView() ?: return
        if (mapView.G == null) return

        // --- Отрисовка полилинии ---
        if (routeOverlay == null) {
            routeOverlay = ac.i().apply {
                g.color = context?.let { ContextCompat.getColor(it, R.color.colorGrey) } ?: Color.BLACK
                g.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt().toFloat()
                n = true
                g.strokeJoin = Paint.Join.ROUND
                n = true
                g.strokeCap = Paint.Cap.ROUND
            }
            mapView.b.b.add(routeOverlay)
        }

        val overlay: ac.f
        try {
            // --- Отрисовка маркера ---
            overlay = ac.f(mapView)
            overlay.d = marker.id
            val lat = marker.position.lat
            val lon = marker.position.lon
            overlay.f = GeoPoint(lat, lon)
            if (overlay.h()) {
                overlay.g()
                overlay.i()
            }
            BoundingBox(lat, lon, lat, lon)
            overlay.h = marker.anchorY

            overlay.i = marker.anchorX
            // Загружаем изображение
            overlay.e = BitmapDrawable(resources, marker.bitmap)

            overlay.l = com.google.gson.internal.c_2(20)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return
        }
        // Markers are keyed by id. A new marker with the same id overwrites the map entry, but the
        // old overlay stays on the map.
        markerOverlays[marker.id] = overlay

        mapView.b.b.add(overlay)
        mapView.invalidate()
    }

    override fun addPickupMarker(marker: PickupPointMarker) {
        val mapView = getMapView() ?: return

        if (mapView.G == null) return
        val position = marker.position ?: return
        val overlay: ac.f
        try {
            overlay = ac.f(mapView)
            overlay.d = marker.id.toString()
            val lat = position.lat
            val lon = position.lon
            overlay.f = GeoPoint(lat, lon)
            if (overlay.h()) {
                overlay.g()
                overlay.i()
            }
            BoundingBox(lat, lon, lat, lon)
            // Загружаем изображение
            overlay.e =
                BitmapDrawable(resources, MarkerIcons.createIcon(mapView.context, marker.resId, marker.color))
            overlay.b_3 = marker.id.toString()
            overlay.l = MarkerClickListener(this, 0)
            overlay.h = 0.5f
            overlay.i = 0.4f
        } catch (e: NullPointerException) {
            e.printStackTrace()
            mapView.invalidate()
            return
        }
        pickupMarkerOverlays[marker.id] = overlay
        mapView.b.b.add(overlay)

        mapView.invalidate()
    }

    override fun removePickupMarker(marker: PickupPointMarker) {
        pickupMarkerOverlays[marker.id]?.let {
        getMapView()?.b?.b?.remove(it) }
        pickupMarkerOverlays.remove(marker.id)
    }

    override fun removeMarker(marker: Marker) {
        // Удаляем overlay маркера
       markerOverlays[marker.id]?.let {
         getMapView()?.b?.b?.remove(it)
       }
        markerOverlays.remove(marker.id) // Очищаем ID из Map
        getMapView()?.invalidate()
    }

    override fun highlightPickupBubble(pickupPointBubble: PickupPointBubble) {
        // The lookup here uses the raw id, which may be null, while the add path stores null ids
        // under 0. A bubble with a null id is never found here.
        pickupBubbleOverlays[pickupPointBubble.clientAddress.pickupPointId]?.let { overlay ->
            fadeAnimator.cancel()
            overlay.k = 1f
        }
    }

    override fun highlightMarker(marker: Marker) {
        markerOverlays[marker.id]?.k = 1f // Полностью непрозрачный
    }

    override fun dimMarker(marker: Marker) {
        markerOverlays[marker.id]?.k = 0f // Полностью прозрачный
    }

    override fun highlightPickupMarker(marker: PickupPointMarker){
        getMapView()?.apply {
            pickupMarkerOverlays[marker.id]?.k = 1f
            // A pickup marker that was dropped from the map, for example by clearAll, is re-added
            // when it is highlighted.
            if (!b.b.contains(pickupMarkerOverlays[marker.id])){
                addPickupMarker(marker)
            }
        }
    }

    override fun hidePickupMarker(marker: PickupPointMarker) {
        pickupMarkerOverlays[marker.id]?.k =0f
    }

    override fun clearAll() {
        getMapView()?.apply {
            locationOverlay = null
            routeOverlay = null
            // Only the overlay list is cleared. The id maps still hold their overlays, so later
            // removals just find nothing to remove.
            b.b.clear()
            invalidate()
        }
    }

    override fun clearOverlays() {
        // Route and numbered markers are removed only when a route exists. Without one,
        // extraOverlays is left as it is.
        if (routeOverlay != null) {
            getMapView()?.b?.b?.remove(routeOverlay)
            extraOverlays.forEach {
                getMapView()?.b?.b?.remove(it)
            }
            extraOverlays.clear()
            routeOverlay = null
        }
    }

    override fun drawRoute(color: Int, strokeWidth: Float, nextWaypoint: GpsPosition) {
        val mapView = getMapView() ?: return

        // Create route overlay on first waypoint
        if (routeOverlay == null) {
            routeOverlay = ac.i().apply {
                g.color = color
                g.strokeWidth = strokeWidth
                n = true
                g.strokeJoin = Paint.Join.ROUND
                n = true
                g.strokeCap = Paint.Cap.ROUND
            }
            mapView.b.b.add(routeOverlay)
        }

        // Add new waypoint
        routeOverlay?.apply {
            e_3.a.add(MapUtils.toGeoPoint(nextWaypoint))
            e_3.h = false
            e_3.i = false
        }

        mapView.invalidate()
    }

    override fun drawPolyline(listGpsPosition: List<GpsPosition>, strokeWidth: Float) {
        val polyline = Polyline(
            polylineColor.value,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, resources.displayMetrics).toInt().toFloat(),
            listGpsPosition
        )
        getMapView()?.apply {
            val overlay = ac.i().apply {
                g.color = polyline.strokeColor
                g.strokeWidth = polyline.strokeWidth
                h(polyline.points.map { MapUtils.toGeoPoint(it) })
                n = true
                g.strokeJoin = Paint.Join.ROUND
                n = true
                g.strokeCap = Paint.Cap.ROUND
            }
            b.b.add(overlay)
            invalidate()
        }
    }

    override fun showPinLocation(
        pinLocation: Location,
        userLocation: Location,
        zoomRatio: Double
    ) {
        mapController?.apply {
            pendingLocation = pinLocation
            val zoom = 19.0
            targetZoom = zoom
            computeZoomScale(zoom)?.let { getPresenter().updateZoomScale(it) }
            setZoom(zoom)
            setCenter(GeoPoint(pinLocation.latitude, pinLocation.longitude))
            // The map's zoom range is scaled by zoomRatio and 1.4, clamped to the min/max zoom,
            // and then replaces the fixed 19 set just above. For example, a range of 20 with a
            // ratio of 0.5 gives 14.
            getMapView()?.let { (it.maxZoomLevel - it.minZoomLevel) * zoomRatio }?.let { zoomRange ->
                val scaledZoom = zoomRange * 1.4
                getMapView()?.let {
                    if (scaledZoom < it.minZoomLevel) it.minZoomLevel
                    else if (scaledZoom > it.maxZoomLevel) it.maxZoomLevel
                    else scaledZoom
                }?.let { setZoom(it) }
            }
            val verticalOffset = getMapView()?.let {
                // When there is no top inset the offset falls back to topInset, which is 0 here.
                val visibleDp = if (topInset == 0f) {
                    0f
                } else {
                    MapUtils.pxToDp(resources, it.height / 2) - topInset * 2
                }
                (topInset - visibleDp).let { offset -> if (offset > 0f) offset else topInset }
            } ?: 0f
            getMapView()?.l?.let { controller ->
                val offsetX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).toInt()
                val offsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalOffset, resources.displayMetrics).toInt()
                controller.a.scrollBy(offsetX, offsetY)
            }
            getPresenter().apply { isCameraMoved = true; isLocation = true }
        }
    }

    override fun centerOnPickupMarker(pickupPointMarker: PickupPointMarker){
        getMapView()?.apply {
            val currentCenter = projection.m(pickupPointMarker.position?.let { MapUtils.toGeoPoint(it) }, null)

            val cX = currentCenter.x
            val cY = currentCenter.y

            val sheetVisiblePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, sheetHeight, this@OsmMapFragment.resources.displayMetrics
            ).toInt()

            // viewportHeight is set only by the global layout listener, so it stays 0 until the
            // first layout pass.
            val mapHeight = viewportHeight
            val currentCenterScreenY = mapHeight / 2 - sheetVisiblePx

            // This is the vertical distance between the middle of the area above the sheet and the
            // shifted center. For example, a height of 2000 with a 600px sheet gives (1400/2) -
            // (1000-600) = 300px.
            val deltaY = (mapHeight - sheetVisiblePx) / 2 - currentCenterScreenY

            // The marker's screen point is moved down by deltaY and turned back into a geo point,
            // and the camera animates there so the marker ends up in the visible part above the
            // sheet.
            val target = projection.b(cX, cY + deltaY, null, false)

            getPresenter().apply {
                pickupMarker = pickupPointMarker
                isCameraMoved = true
            }
            // isCentering is cleared by the touch listener on any drag, so a user pan marks the
            // animation as no longer in control.
            isCentering = true
            l.animateTo(target, a, 400L)

        }
    }

    override fun centerOnLocation(location: Location) {
        getMapView()?.apply {
            // Сохраняем целевые параметры
            pendingLocation = location
            targetZoom = 19.0

            // Расчёт масштаба и изменение зума
            val zoom = 19.0
            computeZoomScale(zoom)?.let { getPresenter().updateZoomScale(it) }

            // Рассчитываем геометрические центры
            val mapCenter = projection.m(
                GeoPoint(location.latitude, location.longitude), null
            )
            val sheetVisiblePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sheetHeight, resources.displayMetrics).toInt()
            val mapHeight = height
            // targetCenterScreen is how far the visible center lies from the sheet-shifted center.
            // It is passed negated to the shift call on the map.
            val currentCenterScreen = (mapHeight / 2) - sheetVisiblePx
            val targetCenterScreen = ((mapHeight - sheetVisiblePx) / 2) - currentCenterScreen
            val geoCenter = projection.b(mapCenter.x, mapCenter.y, null, false)


            // Перемещение к центру
            l.setZoom(zoom)
            l.setCenter(geoCenter)
            f(geoCenter, -(targetCenterScreen.toLong()))
            getPresenter().apply {
                isCameraMoved = true
                isLocation = true
            }
            mapEventListener.b(ub.c_2(this, a))
        }
    }

    override fun showDriver(driver: Driver, follow: Boolean) {
    }

    override fun moveToLocation(location: Location) = centerOnLocation(location)

    override fun zoomIn() {
        val mapView = getMapView() ?: return
        val currentZoom = mapView.a
        // The zoom steps by one level and is clamped to maxZoomLevel; zoomOut clamps to
        // minZoomLevel the same way.
        val targetZoom = (currentZoom + 1f).let {
            if (it > mapView.maxZoomLevel) mapView.maxZoomLevel else it
        }
        mapView.l.apply {
            setZoom(targetZoom)
        }
    }


    override fun zoomOut() {
        val mapView = getMapView() ?: return
        val currentZoom = mapView.a
        val targetZoom = (currentZoom - 1f).let {
            if (it < mapView.minZoomLevel) mapView.minZoomLevel else it
        }
        mapView.l.apply { setZoom(targetZoom) }

    }

    override fun zoomToFitPositions(gpsPositionList: List<GpsPosition>, padding: Float) {
        val points = gpsPositionList.map { GeoPoint(it.lat, it.lon) }
        // The min/max values start at the extreme doubles so that the first point sets them. With
        // an empty list they stay extreme and the bounding box is not a real area.
        var minLat = Double.MAX_VALUE
        var minLon = Double.MAX_VALUE
        var maxLat = -Double.MAX_VALUE
        var maxLon = -Double.MAX_VALUE
        for (point: IGeoPoint in points) {
            val lat = point.latitude
            val lon = point.longitude
            minLat = Math.min(minLat, lat)
            minLon = Math.min(minLon, lon)
            maxLat = Math.max(maxLat, lat)
            maxLon = Math.max(maxLon, lon)
        }
        val boundingBox = BoundingBox(maxLat, maxLon, minLat, minLon)
        val paddingPinsPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, resources.displayMetrics).toInt()

        getMapView()?.apply {
            val mapHeight = viewportHeight
            val fitHeight = mapHeight - paddingPinsPx
            val halfHeight = mapHeight / 2
            val topPadding = paddingPinsPx - halfHeight
            val mapWidth = viewportWidth

            // Horizontal fit: the lon span is turned into a Mercator fraction of the world width.
            // If lonEast maps below lonWest the box crosses the antimeridian, so one full world
            // (1.0) is added to keep the span positive.
            val minMercX = o2.a_2.q(boundingBox.lonWest, true)
            var deltaMercX = o2.a_2.q(boundingBox.lonEast, true) - minMercX
            if (deltaMercX < 0.0) deltaMercX += 1.0
            // A zero span has no defined fit zoom, so Double.MIN_VALUE marks "no constraint from
            // this axis" and the other axis decides below.
            var fitZoom = if (deltaMercX == 0.0) Double.MIN_VALUE
            else Math.log(mapWidth / deltaMercX / o2.a_2.b_3) / Math.log(2.0)

            val minMercY = o2.a_2.r(boundingBox.latNorth, true)
            val deltaMercY = o2.a_2.r(boundingBox.latSouth, true) - minMercY
            // Vertical fit uses the height left after the padding. A non-positive span (a single
            // point, or equal latitudes) is marked the same way as an empty horizontal span.
            val zoomYFit = if (deltaMercY <= 0.0) Double.MIN_VALUE
            else Math.log(fitHeight / deltaMercY / o2.a_2.b_3) / Math.log(2.0)

            // The tighter of the two axis zooms wins so that both spans fit. If only one axis has
            // a value, that one is used.
            if (fitZoom == Double.MIN_VALUE) {
                fitZoom = zoomYFit
            } else if (zoomYFit != Double.MIN_VALUE) {
                fitZoom = Math.min(zoomYFit, fitZoom)
            }
            // NaN appears when both axes are marked or the viewport size is still 0 before the
            // first layout. Falling back to 22 sends the code to the plain zoom path below.
            if (fitZoom.isNaN()) {
                fitZoom = 22.0
            }

            // Zooms outside 4..22 are not applied directly; such boxes are centered with
            // centerOnLocation at its fixed zoom instead. Inside the range the zoom is reduced by
            // 0.8 so that pins near the edge stay visible.
            if (!(fitZoom < 4.0) && !(fitZoom > 22.0)) {
                l.setZoom(fitZoom - 0.8f)
                l.setCenter(GeoPoint((boundingBox.latNorth + boundingBox.latSouth) / 2.0, boundingBox.centerLongitude))
                val controllerView = l.a
                // The three scrolls shift the map vertically: by the padding minus half the
                // height, then by a quarter of the height, then up by 16dp. For example, with a
                // height of 1000px and 100px padding the scrolls are -400, +250 and -2*8dp, a net
                // of -150px minus 16dp.
                controllerView.scrollBy(0, topPadding)
                controllerView.scrollBy(0, halfHeight / 2)
                controllerView.scrollBy(
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, this@OsmMapFragment.resources.displayMetrics).toInt() * -2
                )
            } else {
                val centerLat = (boundingBox.latNorth + boundingBox.latSouth) / 2.0
                val centerLon = boundingBox.centerLongitude
                centerOnLocation(Location("Location").apply {
                    latitude = centerLat
                    longitude = centerLon
                })
            }

            invalidate()
        }
    }

    override fun setEnabledState(enabled: Boolean) {
    }

    override fun setMapName(mapName: String) {
    }

    override fun onMapLoaded() {
    }

    override fun onMapIdle() {
    }

    override fun onMapReset() {
    }

    override fun enableTileOverlay() {
        getMapView()?.apply {
            // A null state counts as a mismatch, so the first call always applies a tile source.
            // Repeated calls with the same mode do nothing.
            if (trackingEnabled == false || trackingEnabled == null){
                TileSources.getTileSource(true.also { trackingEnabled = it })?.let { i(c_2(this@OsmMapFragment.context, it)) }
            }
        }
    }

    override fun disableTileOverlay() {
        getMapView()?.apply {
            if (trackingEnabled == true || trackingEnabled == null){
                TileSources.getTileSource(false.also { trackingEnabled = it })?.let { i(c_2(this@OsmMapFragment.context, it)) }
            }
        }
    }

    fun computeZoomScale(targetZoom: Double): Double? {
        // Gives the zoom as a fraction of the map's maximum. For example, 19 with a maximum of 22
        // gives about 0.86.
        return getMapView()?.let { targetZoom / it.maxZoomLevel }
    }

    fun getMapView(): org.osmdroid.views.MapView? {
        return mapBinding?.childView as org.osmdroid.views.MapView?
    }

    fun getPresenter(): MapPresenter {
        // Throws if the parent fragment is not a BaseMapFragment.
        return (parentFragment as BaseMapFragment<*, *>).presenter
    }

    /**
     * Map listeners are detached while paused and re-attached in onResume, so events never reach a
     * paused fragment.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        getMapView()?.apply {
            E.remove(mapListener)
            E.remove(eventReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        getMapView()?.apply {
            a(mapListener)
            a(eventReceiver)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_osm, container, false)
        val mapView = ViewBindings.findChildViewById<org.osmdroid.views.MapView>(view, R.id.osmMapView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.osmMapView)
            )
        val layout = view as FrameLayout
        mapBinding = BindingHolder(12, layout, mapView)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapView = getMapView() ?: return
        // Устанавливаем TileProvider
        TileSources.getTileSource(TileSources.defaultMode)?.let {
            val tileProvider = c_2(
                mapView.context,
                it
            )
            mapView.i(tileProvider)
        }
        mapView.g()
        mapView.d.b.c = true
        mapView.m.c(zb.c_2.NEVER)
        mapView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                isCentering = false
            }
            false
        }
        val controller = mapView.l
        // A location or zoom requested before the view existed is applied here. Without one, the
        // zoom defaults to 19.
        pendingLocation?.let {
            controller.setCenter(GeoPoint(it.latitude, it.longitude))
        }
        controller.setZoom(targetZoom ?: 19.0)

        mapController = controller
        // This listener records the map's size on every layout pass, because the fit and centering
        // math reads these values.
        mapView.viewTreeObserver.addOnGlobalLayoutListener {
            viewportHeight = mapView.height
            viewportWidth = mapView.width
        }
    }

    override fun createLocationOverlay(currentLocation: Location) {
        context?.let { contextNonNull ->
            val locationRadius = LocationRadius(
                currentLocation,
                R.color.bg_circle_radius_stroke,
                R.color.bg_circle_radius_fill,
                1f,
                R.drawable.marker_location_cicrle
            )

            locationOverlay = LocationRadiusOverlay(
                contextNonNull,
                locationRadius
            )
            updateLocationMarker(currentLocation)
        }
    }

    override fun removeLocationOverlay() {
        locationOverlay?.let {

        getMapView()?.b?.b?.remove(it)
            locationOverlay = null
        }
    }

    companion object {

        @JvmStatic
        fun centerLocation(fragment: OsmMapFragment): Location {
            val mapView = fragment.getMapView() ?: return Location(null as String?)

            val gp = mapView.projection.m(mapView.projection.q, null)
            val sheetPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, fragment.sheetHeight, mapView.resources.displayMetrics
            ).toInt()
            // The center is taken at the middle of the area above the sheet, not the middle of the
            // whole view.
            val screenCenterY = (mapView.height - sheetPx) / 2

            val geoPoint = mapView.projection.b(gp.x, screenCenterY, null, false)
            return Location("Location").apply {
                latitude = geoPoint.latitude
                longitude = geoPoint.longitude
            }
        }

        @JvmStatic
        fun visibleRectangle(fragment: OsmMapFragment): VisibleRectangle? {
            val box = fragment.getMapView()?.projection?.h ?: return null
            return VisibleRectangle(box.latNorth, box.lonEast, box.latSouth, box.lonWest)
        }
    }
}
