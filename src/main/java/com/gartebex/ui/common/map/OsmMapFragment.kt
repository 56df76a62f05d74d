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
import app.map3.MapEventDispatcher
import app.map3.MarkerClickHandler
import app.ui.animation.createPickupBubbleBitmap
import app.ui.animation.pxToDp
import app.ui.animation.toOsmGeoPoint
import app.ui.animation.vectorToBitmap
import bindings.IncludedBinding as BindingHolder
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
import markers.MarkerIcons
import org.osmdroid.api.IGeoPoint
import org.osmdroid.api.IMapController
import org.osmdroid.events.DelayedMapListener
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.util.TileSystem
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.overlay.CopyrightOverlay
import org.osmdroid.views.overlay.Marker as OsmMarker
import org.osmdroid.views.overlay.Polyline as OsmPolyline
import app.map.overlay.LocationRadiusOverlay
import tiles.TileSources

/**
 * Must be hosted as a child of a BaseMapFragment, because getPresenter casts parentFragment to it
 * and fails otherwise.
 */
class OsmMapFragment : BaseFragment(), MapView {

    override fun getLayoutId(): Int = R.layout.fragment_osm

    /**
     * Set in onCreateView and cleared in onDestroyView, with the osmdroid map view in its second
     * slot. Outside that window getMapView returns null and most methods below do nothing.
     */
    var mapBinding: BindingHolder? = null

    /**
     * Held in dp and read only by restoreMapLocationAndZoomLevel to push the pin down from the top
     * of the view.
     */
    var topInset: Float = 0f
    /**
     * Held in dp. It is written by setCopyrightOverlayPaddingBottom and read by
     * smoothMoveToPickupPoint, moveMapToPoint and centerLocation to find the middle of the area
     * above the sheet.
     */
    var sheetHeight = 0f
    /**
     * Viewport size in pixels, refreshed by the global layout listener from onViewCreated. Both
     * stay 0 until the first layout pass.
     */
    var viewportHeight = 0
    var viewportWidth = 0
    /**
     * Assigned at the end of onViewCreated. Until then restoreMapLocationAndZoomLevel does
     * nothing.
     */
    var mapController: IMapController? = null

    // Map settings
    var labelOverlay: CopyrightOverlay? = null
    /**
     * Null until a tile-source setter runs. It then records the last mode passed to
     * TileSources.getTileSource (true or false), so calling the same setter again does not rebuild
     * the tile provider.
     */
    var trackingEnabled: Boolean? = null

    // Route and marker layers
    var locationOverlay: LocationRadiusOverlay? = null
    /**
     * The single route line. It is created by addCarMarker, addPolylinePosition or
     * showRoutePolyline, and nulled by removeRoute and clearMap.
     */
    var routeOverlay: OsmPolyline? = null
    /**
     * Keyed by Marker.id. This covers car markers, flag markers (keyed by their position string)
     * and numbered address markers.
     */
    val markerOverlays: HashMap<String, OsmMarker> = HashMap()
    /**
     * Pickup pins, keyed by the pickup point id.
     */
    val pickupMarkerOverlays: HashMap<Long, OsmMarker> = HashMap()
    /**
     * Bubbles are stored under pickupPointId, or under 0 when it is null, so every bubble without
     * an id shares one slot.
     */
    val pickupBubbleOverlays: HashMap<Long?, OsmMarker> = HashMap()
    /**
     * Numbered address markers, which removeRoute takes off the map together with the route.
     */
    val extraOverlays: ArrayList<OsmMarker> = ArrayList()


    /**
     * One animator shared by all bubbles, running from fully opaque to transparent.
     * showPickupPointBubbleMarker and removePickupPointBubbleMarker cancel it.
     */
    val fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)

    // Colors
    val polylineColor: Lazy<Int> = lazy { ContextCompat.getColor(requireContext(), R.color.warm_yellow) }

    // Listeners
    val mapListener = MapEventDispatcher(this, 1)

    /**
     * Wrapped by eventReceiver, and also called directly by moveMapToPoint with a zoom event.
     */
    val mapEventListener = MapEventDispatcher(this, 0)

    /**
     * Passes map events on to mapEventListener only after scrolling or zooming has paused, which
     * is osmdroid's delayed-listener behaviour.
     */
    val eventReceiver = DelayedMapListener(mapEventListener)
    /**
     * Both are set by the camera methods and applied by onViewCreated when the view is built
     * later. A null targetZoom falls back to 19.
     */
    var pendingLocation: Location? = null
    var targetZoom: Double? = null
    /**
     * Set to true when smoothMoveToPickupPoint starts its animation, and reset to false by any
     * drag in the touch listener from onViewCreated.
     */
    var isCentering = false

    // MapView interface implementation
    override fun hidePickupPointBubbleMarkerWithAnim(pickupPointBubble: PickupPointBubble) {
        // Uses the same null-to-0 key as addPickupPointBubbleMarker, so an id-less bubble is
        // found.
        val key = pickupPointBubble.clientAddress.pickupPointId ?: 0L
        // With no bubble under the key, nothing runs. After the fade the overlay stays on the map
        // at alpha 0, and only removePickupPointBubbleMarker takes it off.
        pickupBubbleOverlays[key]?.apply {
            // The single shared animator fades only the overlay of this call: the listener of an
            // earlier call is dropped first.
            val bubbleOverlay = this
            fadeAnimator.apply {

                // The fade lasts 300 ms.
                duration = 300
                removeAllUpdateListeners()
                addUpdateListener { anim ->
                    val alpha = anim.animatedValue as Float
                    bubbleOverlay.alpha = alpha
                    // Each animation frame redraws the map so the new alpha shows at once.
                    getMapView()?.invalidate()
                }
                start()
            }
        }
    }

    /**
     * The map entry is dropped even when the view is gone, so a later show or hide for this bubble
     * finds nothing.
     */
    override fun removePickupPointBubbleMarker(pickupPointBubble: PickupPointBubble) {
        val key = pickupPointBubble.clientAddress.pickupPointId ?: 0L
        pickupBubbleOverlays[key]?.let { overlay ->
            fadeAnimator.cancel()
            getMapView()?.overlays?.remove(overlay)
        }
        pickupBubbleOverlays.remove(key)
    }

    /**
     * Does nothing when the view, the context or the address position is missing.
     */
    override fun addPickupPointBubbleMarker(pickupPointBubble: PickupPointBubble) {
        val mapView = getMapView() ?: return
        val context = context ?: return

        val key = pickupPointBubble.clientAddress.pickupPointId ?: 0L

        val gpsPos = pickupPointBubble.clientAddress.address.position
            ?: return // skip if no location

        // Returns without adding anything while the map view has no repository.
        if (mapView.repository == null) return

        val marker = OsmMarker(mapView)
        marker.id = key.toString()

        // Copy of the point, altitude included
        val point = gpsPos.toOsmGeoPoint()
        marker.position = GeoPoint(point.latitude, point.longitude, point.altitude)
        // Marker bounds; the result is not kept
        BoundingBox(point.latitude, point.longitude, point.latitude, point.longitude)
        // Bubbles start invisible, and showPickupPointBubbleMarker makes them opaque.
        marker.alpha = 0f

        // Use existing helper function for bubble creation
        marker.icon = BitmapDrawable(resources, createPickupBubbleBitmap(context, pickupPointBubble))
        marker.title = key.toString()
        marker.setOnMarkerClickListener(MarkerClickHandler(this, 1))
        // A vertical anchor of -0.15 puts the anchor point 15% of the icon height above its top
        // edge, so the bubble is drawn just below the pickup point.
        marker.setAnchor(0.5f, -0.15f)

        mapView.overlays.add(marker)
        pickupBubbleOverlays[key] = marker
        mapView.invalidate()
    }

    /**
     * Removing and re-adding the overlay moves it to the end of the overlay list, so it is drawn
     * above overlays added earlier.
     */
    override fun updatePositionOfCurrentLocationMarker(currentLocation: Location) {
        locationOverlay?.apply {
            getMapView()?.overlays?.remove(this)
            // Accuracy in metres is truncated into radiusPx, so 12.7 gives 12.
            radiusPx = currentLocation.accuracy.toInt()
            center = GeoPoint(currentLocation.latitude, currentLocation.longitude)
            getMapView()?.overlays?.add(this)
        } ?: showCurrentLocationMarker(currentLocation)
    }

    /**
     * The label sits 8 dp in from the side and h dp up from the bottom. On a 2.0-density screen, h
     * = 120 gives offsets of 16 px and 240 px.
     */
    override fun setCopyrightOverlayPaddingBottom(h: Float) {
        sheetHeight = h

        // 1. Удаляем старый label (если был)
        getMapView()?.overlays?.remove(labelOverlay)

        // 2. Обновляем отступы label или создаём новый
        labelOverlay?.apply {
            setOffset(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, this@OsmMapFragment.resources.displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, this@OsmMapFragment.resources.displayMetrics).toInt())
        } ?: run {
            // The label is built only once and later reused, so the text size of 10 is set only
            // here.
            labelOverlay = CopyrightOverlay(context).apply {
                setTextSize(10)
                setOffset(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, this@OsmMapFragment.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, this@OsmMapFragment.resources.displayMetrics).toInt())
            }
        }

        // 3. Добавляем обратно
        getMapView()?.overlays?.add(labelOverlay)

        // 4. Обновляем UI
        getMapView()?.invalidate()
    }

    /**
     * Value in dp, stored for restoreMapLocationAndZoomLevel.
     */
    override fun setYCentrePaddingByDp(inset: Float) {
        topInset = inset
    }

    override fun isEnabledClickable(enabled: Boolean) {
    }

    /**
     * Goes through addCarMarker with a centred anchor and the position string as id. A second flag
     * at the same position therefore replaces the first, and a grey route line is created if none
     * exists.
     */
    override fun addFlagMarker(customMarkerModel: CustomMarkerModel) {
        addCarMarker(
            Marker(
                resources.vectorToBitmap(customMarkerModel.drawableId),
                0.5f,
                0.5f,
                customMarkerModel.gpsPosition.toString(),
                customMarkerModel.gpsPosition
            )
        )
    }

    /**
     * Draws a numbered circle with its label 16 dp in size. The number is one-based, so i = 0
     * shows "1".
     */
    override fun addMarkersCircleAddress(gpsPosition: GpsPosition, i: Int) {


        // The bitmap is built before the view check, so it is discarded when the map view is
        // missing.
        val marker = Marker(
            TextBitmaps.createTextBitmap(context, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt(), (i + 1).toString()),
            0.5f,
            0.5f,
            gpsPosition.toString(),
            gpsPosition
        )

        // --- Логика как в addMarker ---
        val mapView = getMapView() ?: return

        if (mapView.repository == null) return

        val overlay = OsmMarker(mapView)
        overlay.id = marker.id
        val lat = marker.position.lat
        val lon = marker.position.lon
        overlay.position = GeoPoint(lat, lon)
        BoundingBox(lat, lon, lat, lon)
        
        overlay.setAnchor(marker.anchorY, marker.anchorX)
        overlay.icon = BitmapDrawable(resources, marker.bitmap)
        // Returning true consumes the tap, so osmdroid's default marker click handling does not
        // run.
        overlay.setOnMarkerClickListener(OsmMarker.OnMarkerClickListener { _, _ -> true })

        // Добавляем в overlay-слой
        extraOverlays.add(overlay)
        mapView.overlays.add(overlay)
        markerOverlays[marker.id] = overlay
        mapView.invalidate() // Принудительное обновление
    }

    /**
     * Before adding the marker, this creates a grey 4 dp route line with round joins if none
     * exists. Later addPolylinePosition calls then append to that grey line, because their colour
     * and width apply only when they create the line themselves.
     */
    override fun addCarMarker(marker: Marker) {
        val mapView = getMapView() ?: return
        if (mapView.repository == null) return

        // --- Отрисовка полилинии ---
        if (routeOverlay == null) {
            routeOverlay = OsmPolyline().apply {
                outlinePaint.color = context?.let { ContextCompat.getColor(it, R.color.colorGrey) } ?: Color.BLACK
                outlinePaint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt().toFloat()
                outlinePaint.strokeJoin = Paint.Join.ROUND
                outlinePaint.strokeCap = Paint.Cap.ROUND
            }
            mapView.overlays.add(routeOverlay)
        }

        val overlay: OsmMarker
        // Any NullPointerException while building the overlay abandons this marker and leaves the
        // maps unchanged.
        try {
            // --- Отрисовка маркера ---
            overlay = OsmMarker(mapView)
            overlay.id = marker.id
            val lat = marker.position.lat
            val lon = marker.position.lon
            overlay.position = GeoPoint(lat, lon)
            BoundingBox(lat, lon, lat, lon)
            
            overlay.setAnchor(marker.anchorY, marker.anchorX)
            // Загружаем изображение
            overlay.icon = BitmapDrawable(resources, marker.bitmap)

            overlay.setOnMarkerClickListener(OsmMarker.OnMarkerClickListener { _, _ -> true })
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return
        }
        // Markers are keyed by id. A new marker with the same id replaces the old one, whose
        // overlay is taken off the map.
        markerOverlays.put(marker.id, overlay)?.let { mapView.overlays.remove(it) }

        mapView.overlays.add(overlay)
        mapView.invalidate()
    }

    /**
     * Skips pins without a position. The id is also used as the title, and taps go to a
     * MarkerClickHandler.
     */
    override fun addPickupPointMarker(marker: PickupPointMarker) {
        val mapView = getMapView() ?: return

        if (mapView.repository == null) return
        val position = marker.position ?: return
        val overlay: OsmMarker
        try {
            overlay = OsmMarker(mapView)
            overlay.id = marker.id.toString()
            val lat = position.lat
            val lon = position.lon
            overlay.position = GeoPoint(lat, lon)
            BoundingBox(lat, lon, lat, lon)
            // Загружаем изображение
            overlay.icon =
                BitmapDrawable(resources, MarkerIcons.createIcon(mapView.context, marker.resId, marker.color))
            overlay.title = marker.id.toString()
            overlay.setOnMarkerClickListener(MarkerClickHandler(this, 0))
            // The anchor sits at 40% of the icon height, just above the vertical middle.
            overlay.setAnchor(0.5f, 0.4f)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            mapView.invalidate()
            return
        }
        // The entry under this id is overwritten with the new overlay.
        pickupMarkerOverlays[marker.id] = overlay
        mapView.overlays.add(overlay)

        mapView.invalidate()
    }

    /**
     * The entry is removed even when the map view is gone.
     */
    override fun removePickupPointMarker(marker: PickupPointMarker) {
        pickupMarkerOverlays[marker.id]?.let {
        getMapView()?.overlays?.remove(it) }
        pickupMarkerOverlays.remove(marker.id)
    }

    /**
     * The entry is removed even without a view, and the redraw happens only when a view exists.
     */
    override fun removeCarMarker(marker: Marker) {
        // Удаляем overlay маркера
       markerOverlays[marker.id]?.let {
         getMapView()?.overlays?.remove(it)
       }
        markerOverlays.remove(marker.id) // Очищаем ID из Map
        getMapView()?.invalidate()
    }

    /**
     * Stopping the fade first keeps it from pushing alpha back towards 0 after this call.
     */
    override fun showPickupPointBubbleMarker(pickupPointBubble: PickupPointBubble) {
        // A missing id is looked up under 0, where the add path stores it.
        pickupBubbleOverlays[pickupPointBubble.clientAddress.pickupPointId ?: 0L]?.let { overlay ->
            fadeAnimator.cancel()
            overlay.alpha = 1f
        }
    }

    /**
     * These alpha switches do not redraw the map, so the change shows on the next redraw.
     */
    override fun showCarMarker(marker: Marker) {
        markerOverlays[marker.id]?.alpha = 1f // Полностью непрозрачный
    }

    override fun hideCarMarker(marker: Marker) {
        markerOverlays[marker.id]?.alpha = 0f // Полностью прозрачный
    }

    /**
     * If the pin is not in the overlay list, for example after clearMap, it is rebuilt and the
     * stale entry is replaced. A pin with no entry at all is also added, because contains(null) is
     * false.
     */
    override fun showPickupPointMarker(marker: PickupPointMarker){
        getMapView()?.apply {
            pickupMarkerOverlays[marker.id]?.alpha = 1f
            if (!overlays.contains(pickupMarkerOverlays[marker.id])){
                addPickupPointMarker(marker)
            }
        }
    }

    override fun hidePickupPointMarker(marker: PickupPointMarker) {
        pickupMarkerOverlays[marker.id]?.alpha = 0f
    }

    /**
     * Empties the whole overlay list, including the label, bubbles and pins. The keyed maps,
     * extraOverlays and labelOverlay keep their entries, so setCopyrightOverlayPaddingBottom and
     * showPickupPointMarker can add overlays back.
     */
    override fun clearMap() {
        getMapView()?.apply {
            locationOverlay = null
            routeOverlay = null
            overlays.clear()
            invalidate()
        }
    }

    /**
     * Numbered address markers are removed only when a route line exists. With no route, this call
     * does nothing.
     */
    override fun removeRoute() {
        if (routeOverlay != null) {
            getMapView()?.overlays?.remove(routeOverlay)
            extraOverlays.forEach {
                getMapView()?.overlays?.remove(it)
            }
            extraOverlays.clear()
            routeOverlay = null
        }
    }

    /**
     * Colour and width take effect only when this call creates the line. Later calls only append
     * the next point.
     */
    override fun addPolylinePosition(color: Int, strokeWidth: Float, nextWaypoint: GpsPosition) {
        val mapView = getMapView() ?: return

        // Create route overlay on first waypoint
        if (routeOverlay == null) {
            routeOverlay = OsmPolyline().apply {
                outlinePaint.color = color
                outlinePaint.strokeWidth = strokeWidth
                outlinePaint.strokeJoin = Paint.Join.ROUND
                outlinePaint.strokeCap = Paint.Cap.ROUND
            }
            mapView.overlays.add(routeOverlay)
        }

        // Add new waypoint
        routeOverlay?.apply {
            addPoint(nextWaypoint.toOsmGeoPoint())
        }

        mapView.invalidate()
    }

    /**
     * The width is converted from dp to pixels and truncated. At density 2.625, 5 dp becomes
     * 13.125 and then 13 px.
     */
    override fun showRoutePolyline(listGpsPosition: List<GpsPosition>, strokeWidth: Float) {
        val polyline = Polyline(
            polylineColor.value,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, resources.displayMetrics).toInt().toFloat(),
            listGpsPosition
        )
        getMapView()?.apply {
            // The route shown before, with its numbered stops, makes way for this one, which is
            // kept as the route that removeRoute takes off the map.
            removeRoute()
            val overlay = OsmPolyline().apply {
                outlinePaint.color = polyline.strokeColor
                outlinePaint.strokeWidth = polyline.strokeWidth
                setPoints(polyline.points.map { it.toOsmGeoPoint() })
                outlinePaint.strokeJoin = Paint.Join.ROUND
                outlinePaint.strokeCap = Paint.Cap.ROUND
            }
            overlays.add(overlay)
            routeOverlay = overlay
            invalidate()
        }
    }

    /**
     * Zooms to 19 and reports the scale 19 / maxZoom to the presenter, then centres on the pin and
     * re-zooms. The new zoom is (max - min) * zoomRatio * 1.4, clamped to the view's limits. With
     * limits 0..22 and a ratio of 0.5 the result is 15.4. A ratio of 0.8 gives 24.64, which is
     * clamped to 22.
     */
    override fun restoreMapLocationAndZoomLevel(
        pinLocation: Location,
        userLocation: Location,
        zoomRatio: Double
    ) {
        mapController?.apply {
            pendingLocation = pinLocation
            val zoom = 19.0
            targetZoom = zoom
            computeZoomScale(zoom)?.let { getPresenter().onZoomScaleChanged(it) }
            setZoom(zoom)
            setCenter(GeoPoint(pinLocation.latitude, pinLocation.longitude))
            getMapView()?.let { (it.maxZoomLevel - it.minZoomLevel) * zoomRatio }?.let { zoomRange ->
                val scaledZoom = zoomRange * 1.4
                getMapView()?.let {
                    if (scaledZoom < it.minZoomLevel) it.minZoomLevel
                    else if (scaledZoom > it.maxZoomLevel) it.maxZoomLevel
                    else scaledZoom
                }?.let { setZoom(it) }
            }
            // If topInset is 0, the offset is 0. Otherwise the offset is 3 * topInset minus pxToDp
            // of half the height, and topInset itself is used when that is not positive. If half
            // the height gives 400, topInset 100 yields 100 and topInset 150 yields 50.
            val verticalOffset = getMapView()?.let {
                val visibleDp = if (topInset == 0f) {
                    0f
                } else {
                    pxToDp(resources, it.height / 2) - topInset * 2
                }
                (topInset - visibleDp).let { offset -> if (offset > 0f) offset else topInset }
            } ?: 0f
            getMapView()?.let { controller ->
                val offsetX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).toInt()
                val offsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalOffset, resources.displayMetrics).toInt()
                // Scrolls the map view, not the controller, down by the offset converted to
                // pixels, which leaves the pin that far above the middle.
                controller.scrollBy(offsetX, offsetY)
            }
            getPresenter().apply { isTrackingCamera = true; isTrackingUser = true }
        }
    }

    /**
     * Animates the camera over 400 ms at the current zoom, so the pin ends up in the middle of the
     * area above the sheet. The selected marker is also handed to the presenter.
     */
    override fun smoothMoveToPickupPoint(pickupPointMarker: PickupPointMarker){
        getMapView()?.apply {
            // A marker without a position leaves the camera where it is.
            val currentCenter = projection.toPixels(pickupPointMarker.position?.let { it.toOsmGeoPoint() } ?: return, null)

            val cX = currentCenter.x
            val cY = currentCenter.y

            val sheetVisiblePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, sheetHeight, this@OsmMapFragment.resources.displayMetrics
            ).toInt()

            val mapHeight = viewportHeight
            val currentCenterScreenY = mapHeight / 2 - sheetVisiblePx

            // This reduces to about half the sheet height. With a viewport of 2000 px and a sheet
            // of 600 px: 1400 / 2 - (1000 - 600) = 300.
            val deltaY = (mapHeight - sheetVisiblePx) / 2 - currentCenterScreenY

            // Centring on a point 300 px below the pin puts the pin at y = 700, the middle of the
            // visible 0..1400 band.
            val target = projection.fromPixels(cX, cY + deltaY, null, false)

            getPresenter().apply {
                selectedPickupMarker = pickupPointMarker
                isTrackingCamera = true
            }
            isCentering = true
            controller.animateTo(target, zoomLevelDouble, 400L)

        }
    }

    /**
     * Reports the zoom scale, centres on the location at zoom 19 with a y offset of about half the
     * sheet height, and sets both tracking flags.
     */
    override fun moveMapToPoint(location: Location) {
        getMapView()?.apply {
            // Сохраняем целевые параметры
            pendingLocation = location
            targetZoom = 19.0

            // Расчёт масштаба и изменение зума
            val zoom = 19.0
            computeZoomScale(zoom)?.let { getPresenter().onZoomScaleChanged(it) }

            // Рассчитываем геометрические центры
            val mapCenter = projection.toPixels(
                GeoPoint(location.latitude, location.longitude), null
            )
            val sheetVisiblePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sheetHeight, resources.displayMetrics).toInt()
            val mapHeight = height
            val currentCenterScreen = (mapHeight / 2) - sheetVisiblePx
            val targetCenterScreen = ((mapHeight - sheetVisiblePx) / 2) - currentCenterScreen
            // The location goes to pixels and back at the zoom in effect before the change, which
            // yields a GeoPoint for it.
            val geoCenter = projection.fromPixels(mapCenter.x, mapCenter.y, null, false)


            // Перемещение к центру
            controller.setZoom(zoom)
            controller.setCenter(geoCenter)
            // Uses the same half-sheet value as smoothMoveToPickupPoint, negated. With a view
            // height of 2000 and a sheet of 600 px, the offset is -300.
            setExpectedCenter(geoCenter, 0, -(targetCenterScreen.toLong()))
            getPresenter().apply {
                isTrackingCamera = true
                isTrackingUser = true
            }
            // Notifies mapEventListener directly rather than through eventReceiver's delay.
            mapEventListener.onZoom(ZoomEvent(this, zoomLevelDouble))
        }
    }

    override fun addDriverMarker(driver: Driver, follow: Boolean) {
    }

    override fun moveMapToPointInSearchOnMapScreen(location: Location) = moveMapToPoint(location)

    override fun cameraZoomPlus() {
        val mapView = getMapView() ?: return
        val currentZoom = mapView.zoomLevelDouble
        // Steps one level and clamps to the maximum, so 21.6 with a maximum of 22 becomes 22.
        val targetZoom = (currentZoom + 1f).let {
            if (it > mapView.maxZoomLevel) mapView.maxZoomLevel else it
        }
        mapView.controller.apply {
            setZoom(targetZoom)
        }
    }


    override fun cameraZoomMinus() {
        val mapView = getMapView() ?: return
        val currentZoom = mapView.zoomLevelDouble
        // Steps one level and clamps to the minimum.
        val targetZoom = (currentZoom - 1f).let {
            if (it < mapView.minZoomLevel) mapView.minZoomLevel else it
        }
        mapView.controller.apply { setZoom(targetZoom) }

    }

    /**
     * Fits the bounding box of the given positions. The zoom is log2(size / mercator span / tile
     * size), taking the smaller of the width and height fits. Then the view is centred and shifted
     * by the padding.
     */
    override fun setAutoZoom(gpsPositionList: List<GpsPosition>, padding: Float) {
        val points = gpsPositionList.map { GeoPoint(it.lat, it.lon) }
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

            val minMercX = org.osmdroid.views.MapView.getTileSystem().getX01FromLongitude(boundingBox.lonWest, true)
            var deltaMercX = org.osmdroid.views.MapView.getTileSystem().getX01FromLongitude(boundingBox.lonEast, true) - minMercX
            // A negative longitude span is wrapped by adding one full world width.
            if (deltaMercX < 0.0) deltaMercX += 1.0
            // With a width of 1080, a span of 0.001 and 256 px tiles, the width fit is
            // log2(4218.75), about 12.04.
            var fitZoom = if (deltaMercX == 0.0) Double.MIN_VALUE
            else Math.log(mapWidth / deltaMercX / TileSystem.getTileSize()) / Math.log(2.0)

            val minMercY = org.osmdroid.views.MapView.getTileSystem().getY01FromLatitude(boundingBox.latNorth, true)
            val deltaMercY = org.osmdroid.views.MapView.getTileSystem().getY01FromLatitude(boundingBox.latSouth, true) - minMercY
            val zoomYFit = if (deltaMercY <= 0.0) Double.MIN_VALUE
            else Math.log(fitHeight / deltaMercY / TileSystem.getTileSize()) / Math.log(2.0)

            // A zero span is marked with Double.MIN_VALUE, so the fit uses the other axis. A
            // single point makes both spans zero, which fails the range check below and goes to
            // moveMapToPoint.
            if (fitZoom == Double.MIN_VALUE) {
                fitZoom = zoomYFit
            } else if (zoomYFit != Double.MIN_VALUE) {
                fitZoom = Math.min(zoomYFit, fitZoom)
            }
            // A NaN fit becomes 22, which passes the range check and zooms to 21.2.
            if (fitZoom.isNaN()) {
                fitZoom = 22.0
            }

            // Fits from 4 to 22 inclusive are used, minus 0.8 to leave a margin. Any other value
            // falls back to centring at zoom 19.
            if (!(fitZoom < 4.0) && !(fitZoom > 22.0)) {
                controller.setZoom(fitZoom - 0.8f)
                controller.setCenter(GeoPoint((boundingBox.latNorth + boundingBox.latSouth) / 2.0, boundingBox.centerLongitude))
                val controllerView = this
                // The three scrolls add up. With a height of 2000, a padding of 200 px and density
                // 2, they give -800 + 500 - 32 = -332 px.
                controllerView.scrollBy(0, topPadding)
                controllerView.scrollBy(0, halfHeight / 2)
                controllerView.scrollBy(
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, this@OsmMapFragment.resources.displayMetrics).toInt() * -2
                )
            } else {
                val centerLat = (boundingBox.latNorth + boundingBox.latSouth) / 2.0
                val centerLon = boundingBox.centerLongitude
                moveMapToPoint(Location("Location").apply {
                    latitude = centerLat
                    longitude = centerLon
                })
            }

            invalidate()
        }
    }

    override fun setOrderDelayMenuStatus(enabled: Boolean) {
    }

    override fun showRoute(mapName: String) {
    }

    override fun showContent() {
    }

    override fun showNoServiceZone() {
    }

    override fun restoreCopyright() {
    }

    override fun setYandexTileSource() {
        getMapView()?.apply {
            if (trackingEnabled == false || trackingEnabled == null){
                // The flag is updated even when getTileSource returns null, in which case the
                // current provider stays.
                TileSources.getTileSource(true.also { trackingEnabled = it })?.let { setTileProvider(MapTileProviderBasic(this@OsmMapFragment.context, it)) }
            }
        }
    }

    override fun setDefaultTileSource() {
        getMapView()?.apply {
            if (trackingEnabled == true || trackingEnabled == null){
                TileSources.getTileSource(false.also { trackingEnabled = it })?.let { setTileProvider(MapTileProviderBasic(this@OsmMapFragment.context, it)) }
            }
        }
    }

    /**
     * Ratio of the target zoom to the maximum, for example 19 / 22 ≈ 0.864. Returns null without a
     * view.
     */
    fun computeZoomScale(targetZoom: Double): Double? {
        return getMapView()?.let { targetZoom / it.maxZoomLevel }
    }

    fun getMapView(): org.osmdroid.views.MapView? {
        return mapBinding?.second as org.osmdroid.views.MapView?
    }

    fun getPresenter(): MapPresenter<*> {
        return (parentFragment as BaseMapFragment<*, *>).presenter
    }

    /**
     * Listeners are removed here and added back in onResume, so each map listener is registered
     * only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        getMapView()?.apply {
            removeMapListener(mapListener)
            removeMapListener(eventReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        getMapView()?.apply {
            addMapListener(mapListener)
            addMapListener(eventReceiver)
        }
    }

    /**
     * Inflates the layout directly and throws if osmMapView is missing. The root view has to be a
     * FrameLayout for the cast to succeed.
     */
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

    /**
     * After this, getMapView returns null until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapBinding = null
    }

    /**
     * Sets the tile provider from the default mode, enables pinch gestures and DPI scaling, and
     * hides osmdroid's zoom buttons. It also applies a centre and zoom requested before the view
     * existed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapView = getMapView() ?: return
        // Устанавливаем TileProvider
        TileSources.getTileSource(TileSources.defaultMode)?.let {
            val tileProvider = MapTileProviderBasic(
                mapView.context,
                it
            )
            mapView.setTileProvider(tileProvider)
        }
        mapView.setMultiTouchControls(true)
        mapView.isTilesScaledToDpi = true
        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        // Returns false so the map still handles the gesture. A drag only clears isCentering.
        mapView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                isCentering = false
            }
            false
        }
        val controller = mapView.controller
        pendingLocation?.let {
            controller.setCenter(GeoPoint(it.latitude, it.longitude))
        }
        controller.setZoom(targetZoom ?: 19.0)

        mapController = controller
        // This listener stays registered and refreshes the viewport size on every layout pass.
        mapView.viewTreeObserver.addOnGlobalLayoutListener {
            viewportHeight = mapView.height
            viewportWidth = mapView.width
        }
    }

    /**
     * Builds a new location overlay with the stroke and fill colours and the circle drawable.
     * Adding it to the map is left to updatePositionOfCurrentLocationMarker.
     */
    override fun showCurrentLocationMarker(currentLocation: Location) {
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
            updatePositionOfCurrentLocationMarker(currentLocation)
        }
    }

    /**
     * After this, the next location update builds a fresh overlay through
     * showCurrentLocationMarker.
     */
    override fun hideCurrentLocationMarker() {
        locationOverlay?.let {

        getMapView()?.overlays?.remove(it)
            locationOverlay = null
        }
    }

    companion object {

        /**
         * Keeps the x of the current centre and takes y as the middle of the area above the sheet.
         * With a height of 2000 and a 600 px sheet, y is 700. Without a view, it returns a
         * Location with a null provider and no coordinates set.
         */
        @JvmStatic
        fun centerLocation(fragment: OsmMapFragment): Location {
            val mapView = fragment.getMapView() ?: return Location(null as String?)

            val gp = mapView.projection.toPixels(mapView.projection.currentCenter, null)
            val sheetPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, fragment.sheetHeight, mapView.resources.displayMetrics
            ).toInt()
            val screenCenterY = (mapView.height - sheetPx) / 2

            val geoPoint = mapView.projection.fromPixels(gp.x, screenCenterY, null, false)
            return Location("Location").apply {
                latitude = geoPoint.latitude
                longitude = geoPoint.longitude
            }
        }

        /**
         * Returns the visible bounds in north, east, south, west order, or null without a view.
         */
        @JvmStatic
        fun visibleRectangle(fragment: OsmMapFragment): VisibleRectangle? {
            val box = fragment.getMapView()?.projection?.boundingBox ?: return null
            return VisibleRectangle(box.latNorth, box.lonEast, box.latSouth, box.lonWest)
        }
    }
}
