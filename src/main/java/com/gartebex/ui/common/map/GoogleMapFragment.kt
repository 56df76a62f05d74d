/*
 * Hosts a child SupportMapFragment and draws onto the map it returns: car and flag markers, pickup
 * point markers and their bubbles, numbered address markers, a route polyline, and the
 * current-location marker with its accuracy circle. Each map object is kept in a field or in a map
 * keyed by id, so later calls can show or hide it through alpha, replace it or remove it. Until
 * onMapReady stores the map, every drawing call that reads map does nothing. Events go to the
 * presenter owned by the parent fragment. Zoom fitting measures zoom by actually moving the
 * camera, so the camera ends wherever the last measuring call left it.
 */
package com.gartebex.ui.common.map

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.os.RemoteException
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat

import app.base.BaseFragment
import app.map3.MapCameraListener
import app.ui.animation.createPickupBubbleBitmap
import app.ui.animation.drawableToBitmap
import app.ui.animation.gpsPositionToLatLng
import app.ui.animation.toLatLng
import app.ui.animation.vectorToBitmap

import com.google.android.gms.maps.CameraUpdateFactory as MapCreatorLoader
import com.google.android.gms.maps.GoogleMap as IncludedBinding
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory as BitmapDescriptors
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.gartebex.client.by7204.R
import com.gartebex.models.toLocation
import com.gartebex.models.ui.CustomMarkerModel
import com.gartebex.models.ui.Driver
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.LocationRadius
import com.gartebex.models.ui.Marker
import com.gartebex.models.ui.PickupPointBubble
import com.gartebex.models.ui.PickupPointMarker
import com.gartebex.models.ui.Polyline
import com.gartebex.models.ui.VisibleRectangle

import com.google.android.gms.maps.model.Circle as CircleWrapper
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker as MapMarker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.Polyline as PolylineWrapper

import graphics.TextBitmaps
import markers.MarkerIcons

import kotlin.math.max
import kotlin.math.min

/**
 * The map arrives asynchronously: onViewCreated passes this fragment to getMapAsync, and
 * onMapReady is called later. Most overrides guard on map, and several MapView methods have empty
 * bodies here.
 */
class GoogleMapFragment : BaseFragment(), MapView, OnMapReadyCallback {

    override fun getLayoutId(): Int = R.layout.fragment_google

    /**
     * Null until onMapReady. Calls made before then are dropped, not queued.
     */
    var map: IncludedBinding? = null
    /**
     * The accuracy circle drawn by updatePositionOfCurrentLocationMarker. Each update removes it
     * and draws it again.
     */
    var circle: CircleWrapper? = null
    var locationMarker: MapMarker? = null
    /**
     * Car and flag markers, keyed by Marker.id. A flag's id is its position string, so two flags
     * at equal positions share one entry.
     */
    val markersById = HashMap<String, MapMarker>()
    /**
     * Keyed by PickupPointMarker.id. Entries stay while a marker is hidden, because hiding only
     * sets alpha 0.
     */
    val pickupMarkers = HashMap<Long, MapMarker>()
    /**
     * Keyed by clientAddress.pickupPointId, with 0 used when that is null. So every bubble without
     * an id shares the one key 0.
     */
    val bubblesById = HashMap<Long, MapMarker>()
    /**
     * One animator is shared by every bubble, fading alpha from 1 to 0. Only one bubble can be
     * fading at a time, and show or remove of any bubble cancels it.
     */
    val bubbleAnimator: ValueAnimator =
        ValueAnimator.ofFloat(DEFAULT_ALPHA, BUBBLE_TRANSPARENT)

    /**
     * The numbered address markers from addMarkersCircleAddress. They are removed only by
     * removeRoute or by clearing the map.
     */
    val gpsMarkers = arrayListOf<MapMarker>()

    /**
     * Filled once in onMapReady with the screen y of the visible region's near-left corner.
     */
    var projectedHeight: Double? = null

    /**
     * Bottom padding in dp, kept from the last setCopyrightOverlayPaddingBottom call.
     */
    @JvmField
    var mapPadding = 0f

    /**
     * Lazy because requireContext needs an attached fragment. It is resolved on the first
     * showRoutePolyline.
     */
    val routeColor by lazy { ContextCompat.getColor(requireContext(), R.color.purple_500) }

    /**
     * The idle, move and move-started callbacks each get their own listener instance. The cancel
     * and marker-click callbacks get new ones in onMapReady.
     */
    val cameraListener = MapCameraListener(this)
    val cameraMoveStartedListener = MapCameraListener(this)
    val cameraMoveListener = MapCameraListener(this)

    companion object {
        // Anchors and alphas are in marker-image fractions and 0..1 alpha units. The bubble
        // anchor's v of -0.1 lies above the image top, so the bubble image is drawn just below its
        // position.
        private const val ANCHOR_CENTER = .5f
        private const val BUBBLE_PIXEL_OFFSET = -0.1f
        private const val MAX_ZOOM_LEVEL = 17f
        private const val DEFAULT_ALPHA = 1f
        private const val BUBBLE_TRANSPARENT = 0f
        private const val DEFAULT_TRANSPARENCY = 0f
        private const val BUBBLE_ANIMATION_MILS = 300L

        /**
         * Point reached from the center of [bounds] in the direction [angle] (degrees),
         * at the diagonal length of the bounds times sqrt(2).
         */
        @JvmStatic
        fun findEdgePoint(
            bounds: LatLngBounds,
            angle: Double
        ): LatLng {
            // Location.distanceTo gives metres, here from the northeast corner to the southwest
            // corner held in endPoint.
            val startPoint = Location("northeast")
            startPoint.latitude = bounds.northeast.latitude
            startPoint.longitude = bounds.northeast.longitude

            val endPoint = Location("southeast")
            endPoint.latitude = bounds.southwest.latitude
            endPoint.longitude = bounds.southwest.longitude

            val center = bounds.center
            val distance = startPoint.distanceTo(endPoint)
            // Dividing metres by the Earth's mean radius in metres gives an angular distance in
            // radians. A 1000 m diagonal gives 1414.2 / 6371009 ≈ 2.22e-4 rad, about 0.0127°.
            val radius = (distance * Math.sqrt(2.0)) / 6371009.0

            // The angle is a bearing clockwise from north: 0 points north, 90 east, 180 south, 270
            // west.
            val angleRad = Math.toRadians(angle)

            val cLat = Math.toRadians(center.latitude)
            val cLon = Math.toRadians(center.longitude)

            val cosR = Math.cos(radius)
            val sinR = Math.sin(radius)

            val sinLat = Math.sin(cLat)
            val cosLat = Math.cos(cLat)

            // Spherical destination-point formula. This is the sine of the target latitude, from
            // the centre latitude, the angular distance and the bearing.
            val sinLatT = cosR * sinLat + sinR * cosLat * Math.cos(angleRad)
            // Despite its name, this holds the target latitude in radians: the arcsine of sinLatT.
            val cosLatT = Math.asin(sinLatT)

            // The longitude change comes from atan2 of the east-west and north-south parts of the
            // step. With bearing 0, sin(angleRad) is 0 and the longitude stays the centre's.
            val lonT = cLon + Math.atan2(sinR * cosLat * Math.sin(angleRad), cosR - sinLat * sinLatT)

            val edgePoint =
                LatLng(Math.toDegrees(cosLatT), Math.toDegrees(lonT))

            return edgePoint
        }
    }

    /**
     * Stores the map first, because every other method reads the field. The presenter is notified
     * last, so calls it makes back into this fragment find the map and listeners in place.
     */
    override fun onMapReady(map: IncludedBinding) {
        this.map = map

        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false

        // Loaded fires after the tiles are drawn, which comes later than ready.
        map.setOnMapLoadedCallback { presenter.onMapLoaded() }

        // nearLeft is the bottom-left corner of the visible region, so its screen y is the map
        // view's bottom pixel row. It is computed only the first time the map is ready.
        if (projectedHeight == null) {
            val projection = map.projection
            val visibleRegion = map.projection.visibleRegion
            projectedHeight = projection.toScreenLocation(visibleRegion.nearLeft).y.toDouble()
        }

        map.setOnCameraIdleListener(cameraListener)
        map.setOnCameraMoveListener(cameraMoveListener)
        map.setOnCameraMoveStartedListener(cameraMoveStartedListener)
        map.setOnCameraMoveCanceledListener(MapCameraListener(this))
        map.setOnMarkerClickListener(MapCameraListener(this))

        // Reached after all listeners are registered.
        presenter.onMapReady()
    }

    /**
     * The marker uses the model's bitmap, anchor and position unchanged. Nothing is drawn while
     * map is null.
     */
    override fun addCarMarker(marker: Marker) {
        map?.let {
            val options = MarkerOptions()
            options.icon(BitmapDescriptors.fromBitmap(
                marker.bitmap
            ))
            options.anchor(marker.anchorX, marker.anchorY)
            options.position(LatLng(marker.position.lat, marker.position.lon))

            val m = it.addMarker(options)
            // A marker with the same id replaces the old one, which is taken off the map.
            m?.let { mapMarker -> markersById.put(marker.id, mapMarker)?.remove() }
        }
    }

    /**
     * An unknown id does nothing. A known one is removed from the map and forgotten.
     */
    override fun removeCarMarker(marker: Marker) {
        val m = markersById[marker.id]
        m?.let {
            it.remove()
        }
        markersById.remove(marker.id)
    }

    /**
     * Same as removeCarMarker, but for pickupMarkers.
     */
    override fun removePickupPointMarker(marker: PickupPointMarker) {
        val m = pickupMarkers[marker.id]
        m?.let {
            it.remove()
        }
        pickupMarkers.remove(marker.id)
    }

    /**
     * Builds three spans from edge points at opposite bearings around the bounds centre: 225/45
     * (diagonal), 0/180 (north-south) and 270/90 (east-west). Each edge point lies √2 times the
     * diagonal from the centre, so each span is wider than the bounds. Each span's zoom is read by
     * moving the camera to it, which leaves the camera on the east-west span.
     */
    fun computeZoomForBounds(bounds: LatLngBounds): Float {

        val startNe = findEdgePoint(bounds, 225.0)
        var endNe = findEdgePoint(bounds, 45.0)

        var builder = LatLngBounds.builder()
        builder.include(startNe)
        builder.include(endNe)
        val zoomNe = moveCameraToBounds(builder.build())

        val startNw = findEdgePoint(bounds, 0.0)
        val endNw = findEdgePoint(bounds, 180.0)
        builder = LatLngBounds.builder()
        builder.include(startNw)
        builder.include(endNw)
        val zoomNw = moveCameraToBounds(builder.build())

        val startSe = findEdgePoint(bounds, 270.0)
        val endSe = findEdgePoint(bounds, 90.0)
        builder = LatLngBounds.builder()
        builder.include(startSe)
        builder.include(endSe)
        val zoomSe = moveCameraToBounds(builder.build())

        // If the north-south and east-west zooms differ by a ratio of at least 1.7, the east-west
        // zoom wins. For example, 10 and 18 give 1.8, so 18 is returned. Zooms of 14 and 15 give
        // 1.07, so the diagonal zoom is returned. With no map all three are 0.2, the ratio is 1,
        // and 0.2 is returned.
        if (max(zoomNw, zoomSe) / min(zoomNw, zoomSe) >= 1.7) {
            return zoomSe
        }

        return zoomNe

    }

    /**
     * An empty list leaves the camera untouched. Otherwise the camera first fits the bounds of all
     * positions into the screen minus the bottom spacing. It is then re-centred on the bounds at
     * the computed zoom plus 0.2.
     */
    override fun setAutoZoom(gpsPositionList: List<GpsPosition>, bottomSpacing: Float) {
        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels
        val bottomSpaceInPixels =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bottomSpacing, resources.displayMetrics
            )
                .toInt()
        // Example: 2000 px screen height and 100 dp spacing at density 3 gives 300 px, so the fit
        // uses a height of 1700 px.
        val positionHeight = heightPixels - bottomSpaceInPixels

        if (gpsPositionList.isNotEmpty()) {
            val builder = LatLngBounds.builder()
            for (position in gpsPositionList) {
                builder.include(LatLng(position.lat, position.lon))
            }
            val bounds = builder.build()
            map?.let {

                // This overload takes explicit pixel sizes, so it does not depend on the map
                // view's own measured size.
                val update = MapCreatorLoader.newLatLngBounds(
                            bounds,
                            widthPixels,
                            positionHeight,
                            0
                        )
                it.moveCamera(update)

                // Example: a computed zoom of 15.5 gives 15.7. That is below a max of 21, so the
                // else branch centres at 15.7. Each call to computeZoomForBounds moves the camera
                // three times before the final move.
                if (computeZoomForBounds(bounds) + 0.2f > it.maxZoomLevel) {
                    val location = Location("")
                    location.latitude = bounds.center.latitude
                    location.longitude = bounds.center.longitude

                    // When the fit would pass the map's max zoom, the camera centers on the bounds
                    // at MAX_ZOOM_LEVEL instead.
                    it.moveCamera(MapCreatorLoader.newLatLngZoom(location.toLatLng(), MAX_ZOOM_LEVEL))

                } else {
                    it.moveCamera(
                        MapCreatorLoader.newLatLngZoom(
                            bounds.center,
                            computeZoomForBounds(bounds) + 0.2f
                        )
                    )
                }
            }
        }
    }

    /**
     * Skipped when there is no map or the marker has no position. The icon from MarkerIcons is set
     * into a throwaway ImageView and read back as a drawable.
     */
    override fun addPickupPointMarker(marker: PickupPointMarker) {
        map?.let {
            marker.position?.let { position ->
                val options = MarkerOptions()
                val context = requireContext()

                val bitmap = ImageView(context).also { stream ->
                    stream.setImageBitmap(MarkerIcons.createIcon(context, marker.resId, marker.color))
                }.let { mapView ->
                    mapView.drawable?.let { iconDrawable ->
                        iconDrawable.intrinsicHeight.let { iconHeight ->
                            iconDrawable.intrinsicWidth.let { iconWidth ->
                                val i = Bitmap.createBitmap(
                                    iconWidth,
                                    iconHeight,
                                    Bitmap.Config.ARGB_8888
                                )
                                // A drawable paints into its bounds, so without this it would draw
                                // nothing into the bitmap.
                                iconDrawable.setBounds(0, 0, iconWidth, iconHeight)
                                iconDrawable.draw(Canvas(i))
                                return@let BitmapDescriptors.fromBitmap(i)
                            }
                        }
                    }
                }
                options.icon(bitmap)
                options.position(LatLng(position.lat, position.lon))
                options.anchor(ANCHOR_CENTER, ANCHOR_CENTER)
                // The id string becomes the marker title, so the marker can be matched back to its
                // pickup point.
                options.title(marker.id.toString())

                // The new marker takes the id's slot in pickupMarkers.
                val m = it.addMarker(options)
                m?.let { mapMarker ->
                    pickupMarkers[marker.id] = mapMarker
                }

            }

        }
    }

    /**
     * Adds the marker lazily on first show, then makes it opaque. Hiding keeps it on the map at
     * alpha 0.
     */
    override fun showPickupPointMarker(marker: PickupPointMarker) {
        if (pickupMarkers[marker.id] == null) {
            addPickupPointMarker(marker)
        }

        pickupMarkers[marker.id]?.alpha = DEFAULT_ALPHA
    }

    override fun showRoutePolyline(listGpsPosition: List<GpsPosition>, width: Float) {
        val color = routeColor

        // Width goes from dp to pixels and is truncated. 4 dp at density 2.625 is 10.5 px, which
        // becomes 10.
        val polyline =
            Polyline(
                color,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    width,
                    resources.displayMetrics
                ).toInt().toFloat(),
                listGpsPosition
            )

        map?.let {
            val p = PolylineOptions()
            p.color(polyline.strokeColor)
            p.width(polyline.strokeWidth)
            polyline.points.map { point -> point.gpsPositionToLatLng() }.forEach { latLng ->
                p.add(latLng)
            }
            // The route shown before makes way for this one, which removeRoute then takes off.
            removeRoute()
            // removeRoute also drops the numbered address markers in gpsMarkers. Any added before
            // this call are gone afterwards.
            routePolyline = it.addPolyline(p)
        }
    }

    /**
     * The one route line, shared by showRoutePolyline, addPolylinePosition, removeRoute and
     * clearMap.
     */
    var routePolyline: PolylineWrapper? = null

    /**
     * The first call creates the line with the given color and width. Later calls ignore both and
     * only append the point. With no map the line stays null and nothing is drawn.
     */
    override fun addPolylinePosition(color: Int, width: Float, gpsPosition: GpsPosition) {
        if (routePolyline == null) {
            val polylineOptions = PolylineOptions()
            polylineOptions.color(color)
            polylineOptions.width(width)

            routePolyline = map?.addPolyline(polylineOptions)
        }
        val polyline = routePolyline
        polyline?.let {
            // getPoints returns a copy, so the extended list must be written back through
            // setPoints. Each append copies the whole list.
            val points = it.points
            points?.let { p ->
                p.add(gpsPosition.gpsPositionToLatLng())
                routePolyline?.let { route ->
                    route.points = p
                }
            }
        }
    }

    /**
     * Cancels the shared fade even if it is running on another bubble, then makes this bubble
     * opaque.
     */
    override fun showPickupPointBubbleMarker(pickupPointBubble: PickupPointBubble) {
        val bubbleId = pickupPointBubble.clientAddress.pickupPointId ?: 0L
        val marker = bubblesById[bubbleId]
        marker?.let {
            bubbleAnimator.cancel()
            it.alpha = DEFAULT_ALPHA
        }
    }

    override fun hidePickupPointBubbleMarkerWithAnim(pickupPointBubble: PickupPointBubble) {
        val bubbleId = pickupPointBubble.clientAddress.pickupPointId ?: 0L
        val marker = bubblesById[bubbleId]

        marker?.let { bubble ->
            bubbleAnimator.apply {
                duration = BUBBLE_ANIMATION_MILS
                // The listener of an earlier call is dropped, so the animation fades this bubble
                // only.
                removeAllUpdateListeners()
                // Each frame writes the animated value to the captured bubble's alpha. The fade
                // ends at 0 with the marker still on the map and still in bubblesById.
                addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                    val alpha = it.animatedValue as Float
                    bubble.alpha = alpha
                })
                start()
            }
        }

    }

    /**
     * Only one bubble is added per id, so a second add for an id already present does nothing. A
     * detached fragment or an address without a position also skips it.
     */
    override fun addPickupPointBubbleMarker(pickupPointBubble: PickupPointBubble) {
        val bubbleId = pickupPointBubble.clientAddress.pickupPointId ?: 0L

        if (!bubblesById.containsKey(bubbleId)) {
            val context = context ?: return
            map?.let {
                val position = pickupPointBubble.clientAddress.address.position
                position?.let { gpsPosition ->
                    val options = MarkerOptions()
                        .also { markerOptions ->
                            markerOptions.icon(BitmapDescriptors.fromBitmap(
                                createPickupBubbleBitmap(context, pickupPointBubble)
                            ))
                            markerOptions.position(LatLng(gpsPosition.lat, gpsPosition.lon))
                            // The negative v anchor places the bubble image below the pickup point
                            // rather than over it.
                            markerOptions.anchor(ANCHOR_CENTER, BUBBLE_PIXEL_OFFSET)
                            markerOptions.title(bubbleId.toString())
                        }

                    val mapMarker = it.addMarker(options)
                    mapMarker?.let { marker ->
                        marker.tag = "bubble"
                        bubblesById[bubbleId] = marker
                    }
                }
            }
        }
    }

    /**
     * Cancels the shared fade whichever bubble it is on, then removes this bubble and forgets its
     * id.
     */
    override fun removePickupPointBubbleMarker(pickupPointBubble: PickupPointBubble) {
        val bubbleId = pickupPointBubble.clientAddress.pickupPointId ?: 0L
        val marker = bubblesById[bubbleId]
        marker?.let {
            bubbleAnimator.cancel()
            it.remove()
        }

        bubblesById.remove(bubbleId)
    }

    override fun addDriverMarker(driver: Driver, isHighlighted: Boolean) {

    }

    override fun clearMap() {
        // Pickup markers and bubbles are forgotten here, so a bubble added again is drawn again;
        // markersById and gpsMarkers keep entries whose map objects the clear call removes.
        pickupMarkers.clear()
        bubblesById.clear()

        // Nulling these makes later calls create a new line and circle instead of touching objects
        // that the clear call removes.
        routePolyline = null
        circle = null

        map?.clear()
    }

    /**
     * Zooms in one level at once, with no animation.
     */
    override fun cameraZoomPlus() {
        map?.moveCamera(MapCreatorLoader.zoomIn())
    }

    /**
     * Null without a map. latLngBounds is the smallest box holding the visible region, taken as
     * its northeast and southwest corners.
     */
    fun getVisibleRectangle(): VisibleRectangle? = map?.let {
        val visibleRegion = it.projection.visibleRegion
        visibleRegion.latLngBounds.let { bounds ->
            VisibleRectangle(
                bounds.northeast.latitude,
                bounds.northeast.longitude,
                bounds.southwest.latitude,
                bounds.southwest.longitude
            )
        }
    }

    /**
     * The LocationRadius value is named color but carries the location, stroke and fill colors, a
     * stroke width of 1, and the marker drawable. The old circle and marker are always removed
     * before redrawing.
     */
    override fun updatePositionOfCurrentLocationMarker(currentLocation: Location) {
        val color = LocationRadius(
            currentLocation,
            R.color.bg_circle_radius_stroke,
            R.color.bg_circle_radius_fill,
            1f,
            R.drawable.marker_location_cicrle
        )

        circle?.remove()
        locationMarker?.remove()
        // An accuracy of 0 m draws no circle. Otherwise the radius equals the accuracy in metres,
        // for example 25 m.
        if (color.location.accuracy > 0) {
            circle = map?.let { map ->
                val options = CircleOptions().also {
                    it.center(color.location.toLatLng())
                    it.radius(color.location.accuracy.toDouble())
                    it.strokeWidth(color.circleStrokeWidth)
                    it.strokeColor(ContextCompat.getColor(requireContext(), color.colorStroke))
                    it.fillColor(ContextCompat.getColor(requireContext(), color.colorFill))
                }
                map.addCircle(options)
            }
        }

        // Without a map the marker field becomes null. Without a context or drawable, the marker
        // keeps the default icon.
        locationMarker = map?.addMarker(MarkerOptions().also {
            it.position(color.location.toLatLng())

            context?.let { ctx ->
                val drawable = ContextCompat.getDrawable(ctx, color.marker)
                if (drawable != null) {
                    drawable.drawableToBitmap(null, null)?.let { bt ->
                        it.icon(BitmapDescriptors.fromBitmap(bt))
                        it.anchor(ANCHOR_CENTER, ANCHOR_CENTER)
                    }
                }
            }
        })
    }

    /**
     * Removes both objects and nulls the fields, so later removals do nothing.
     */
    override fun hideCurrentLocationMarker() {
        locationMarker?.remove()
        circle?.remove()

        circle = null
        locationMarker = null
    }

    /**
     * Labels are 1-based: index 0 shows "1". The text bitmap is 16 dp. These markers go into
     * gpsMarkers, not markersById, so the car-marker methods never reach them.
     */
    override fun addMarkersCircleAddress(position: GpsPosition, index: Int) {
        val text = "${index + 1}"
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f, resources.displayMetrics
        ).toInt()

        val bitmap = TextBitmaps.createTextBitmap(context, size, text)
        val marker = Marker(
            bitmap, ANCHOR_CENTER, ANCHOR_CENTER,
            position.toString(), position
        )

        map?.let {
            val options = MarkerOptions()
            options.icon(BitmapDescriptors.fromBitmap(marker.bitmap))
            options.anchor(marker.anchorX, marker.anchorY)
            options.position(LatLng(marker.position.lat, marker.position.lon))

            val m = it.addMarker(options)
            m?.let { mapMarker -> gpsMarkers.add(mapMarker) }
        }
    }

    /**
     * Removes the numbered markers and the route line together.
     */
    override fun removeRoute() {
        gpsMarkers.forEach { it.remove() }
        gpsMarkers.clear()

        routePolyline?.remove()
        routePolyline = null
    }

    /**
     * Only changes alpha on an existing marker and never adds one.
     */
    override fun showCarMarker(marker: Marker) {
        markersById[marker.id]?.alpha = DEFAULT_ALPHA
    }

    /**
     * The vector drawable becomes a centred marker whose id is the position string. So it goes
     * through addCarMarker's replace-by-id path and shares markersById with car markers.
     */
    override fun addFlagMarker(customMarkerModel: CustomMarkerModel) {
        val bitmap = resources.vectorToBitmap(customMarkerModel.drawableId)
        val marker = Marker(
            bitmap, ANCHOR_CENTER, ANCHOR_CENTER,
            customMarkerModel.gpsPosition.toString(),
            customMarkerModel.gpsPosition
        )
        addCarMarker(marker)
    }

    /**
     * While paused the window resizes for the keyboard; while resumed it pans. Bubbles go fully
     * transparent on pause and stay so until showPickupPointBubbleMarker sets them back.
     */
    override fun onPause() {
        super.onPause()

        activity?.window?.setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE))
        bubblesById.forEach {
            it.value.alpha = DEFAULT_TRANSPARENCY
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.window?.setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN))
    }

    /**
     * Requires a SupportMapFragment with id googleMapFragment in this fragment's layout.
     * getMapAsync later calls onMapReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val googleMapFragment =
            childFragmentManager.findFragmentById(R.id.googleMapFragment) as SupportMapFragment
        val mapView =
            childFragmentManager.findFragmentById(R.id.googleMapFragment)
                ?.getView()
        googleMapFragment.getMapAsync(this)
    }

    /**
     * Zooms out one level at once, with no animation.
     */
    override fun cameraZoomMinus() {
        map?.moveCamera(MapCreatorLoader.zoomOut())
    }

    /**
     * Moves the camera to fit the bounds with no padding and returns the resulting zoom, or 0.2
     * without a map. This overload needs the map view to be laid out already.
     */
    fun moveCameraToBounds(bounds: LatLngBounds): Float {
       return map?.let {
            it.moveCamera(MapCreatorLoader.newLatLngBounds(bounds, 0))

            it.cameraPosition.zoom
        }?: 0.2f
    }

    /**
     * The screen x of the camera target. Padding shifts the target to the centre of the padded
     * area. It falls back to target (0,0) and returns 0 without a map.
     */
    fun getCameraPixelX(): Int {
        return map?.let {
            val position = it.cameraPosition?.target ?: LatLng(0.0, 0.0)
            return@let it.projection.toScreenLocation(position)?.x
        } ?: 0
    }

    /**
     * Same as getCameraPixelX, for y.
     */
    fun getCameraPixelY(): Int {
        return map?.let {
            val position = it.cameraPosition?.target ?: LatLng(0.0, 0.0)
            return@let it.projection.toScreenLocation(position)?.y
        } ?: 0
    }

    /**
     * Animates to the point and keeps the zoom. The presenter's selection and tracking flags are
     * set at once, not when the animation ends, and only if the marker has a position.
     */
    override fun smoothMoveToPickupPoint(pickupPointMarker: PickupPointMarker) {
        pickupPointMarker.position?.let {
            val latLong = it.gpsPositionToLatLng()
            val update = MapCreatorLoader.newLatLng(latLong)
            map?.animateCamera(update, null)

            presenter.selectedPickupMarker = pickupPointMarker
            presenter.isTrackingCamera = true
        }
    }

    /**
     * Hides the marker at alpha 0 but keeps it, so showPickupPointMarker can reveal it without
     * re-adding.
     */
    override fun hidePickupPointMarker(marker: PickupPointMarker) {
        pickupMarkers[marker.id]?.alpha = DEFAULT_TRANSPARENCY
    }

    /**
     * Hides the car marker at alpha 0 but keeps it, so showCarMarker can reveal it.
     */
    override fun hideCarMarker(marker: Marker) {
        markersById[marker.id]?.alpha = DEFAULT_TRANSPARENCY
    }

    override fun restoreCopyright() {}

    override fun showRoute(mapName: String) {}

    /**
     * Top padding is a fixed 48 dp and bottom padding is the given dp. Example: at density 3, a
     * 2000 px map with 100 dp bottom padding has padding of 144 px and 300 px. The camera target
     * then sits at y = 144 + (2000 − 144 − 300) / 2 = 922.
     */
    override fun setCopyrightOverlayPaddingBottom(mapPadding: Float) {
        this.mapPadding = mapPadding
        val statusBarHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f, resources.displayMetrics
        ).toInt()
        map?.let {
            val bottomPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.mapPadding, resources.displayMetrics
            ).toInt()

            it.setPadding(0, statusBarHeight, 0, bottomPadding)
        }

        // The presenter is told even without a map, in which case both pixel values are 0.
        presenter.onMapSizeChanged(getCameraPixelX(), getCameraPixelY())
    }

    /**
     * The existing marker is moved first, and then the update below removes and redraws both the
     * marker and the circle.
     */
    override fun showCurrentLocationMarker(currentLocation: Location) {
        locationMarker?.let {
            val latLng = currentLocation.toLatLng()
            it.position = latLng
        }

        updatePositionOfCurrentLocationMarker(currentLocation)
    }

    /**
     * Falls back to (0,0) when there is no map or camera target.
     */
    fun getCameraLocation(): Location {
        val latLng = map?.cameraPosition?.let {
            it.target ?: LatLng(0.0, 0.0)
        } ?: LatLng(0.0, 0.0)

        return latLng.toLocation()
    }

    override fun isEnabledClickable(isInteractive: Boolean) {}

    override fun showNoServiceZone() {}

    override fun moveMapToPointInSearchOnMapScreen(location: Location) {
        moveMapToPoint(location)
    }

    /**
     * Centres at zoom 17 and redraws the location marker there. The presenter then gets
     * onCameraMoved followed by onMapIdle directly, without waiting for the camera listeners.
     */
    override fun moveMapToPoint(location: Location) {
        map?.let {
            it.moveCamera(MapCreatorLoader.newLatLngZoom(location.toLatLng(), MAX_ZOOM_LEVEL))
            updatePositionOfCurrentLocationMarker(location)
            presenter.isTrackingCamera = true
            presenter.isTrackingUser = true
            presenter.onCameraMoved(location, getVisibleRectangle())
            presenter.onMapIdle(getCameraLocation(), getVisibleRectangle())
        }
    }

    override fun setOrderDelayMenuStatus(hasPermissions: Boolean) {}

    /**
     * zoom is a fraction of the map's zoom range, not an absolute level, and 0.0 picks the
     * fraction 0.8636…. Example: min 2, max 21 and zoom 0.5 give 19 × 0.5 = 9.5, then 9.025 after
     * the 0.95 factor. Zoom 0 gives about 15.59.
     */
    override fun restoreMapLocationAndZoomLevel(pinLocation: Location, userLocation: Location, zoom: Double) {

        map?.let { g ->
            val zoomLevel = if (zoom == 0.0) {
                val maxZoom = g.maxZoomLevel
                val minZoom = g.minZoomLevel
                (maxZoom - minZoom) * 0.8636363636363636f
            } else {
                val maxZoom = g.maxZoomLevel
                val minZoom = g.minZoomLevel
                (maxZoom - minZoom) * zoom.toFloat()
            }

            map?.let { map ->
                val desired = map.let {
                    // The 0.95 factor is applied and the result is clamped to the map's min and
                    // max zoom levels.
                    val o = 0.95f * zoomLevel
                    if (o < it.minZoomLevel) {
                        return@let it.minZoomLevel
                    } else if (o > it.maxZoomLevel) {
                        return@let it.maxZoomLevel
                    }

                    return@let o
                }

                // The camera goes to the pin with tilt 0 and bearing 0, but the location marker is
                // drawn at userLocation.
                val target = pinLocation.toLatLng()
                val update = MapCreatorLoader.newCameraPosition(
                            CameraPosition(
                                target,
                                desired, 0f, 0f
                            )
                        )
                g.moveCamera(update)

            }

            updatePositionOfCurrentLocationMarker(userLocation)
            presenter.isTrackingCamera = true
            presenter.isTrackingUser = true
            // The presenter hears about pinLocation, with the rectangle read after the move.
            presenter.onCameraMoved(pinLocation, getVisibleRectangle())
        }
    }

    override fun showContent() {}

    override fun setYandexTileSource() {}

    override fun setYCentrePaddingByDp(zoomLevel: Float) {

    }

    override fun setDefaultTileSource() {}

    /**
     * Read from the parent on each access. The cast throws if this fragment is not a child of a
     * BaseMapFragment.
     */
    val presenter: MapPresenter<*>
        get() = (parentFragment as BaseMapFragment<*, *>).presenter
}
