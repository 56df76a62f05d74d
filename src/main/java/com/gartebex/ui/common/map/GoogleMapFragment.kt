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
import app.connection.Preconditions
import app.map3.MapCameraListener
import app.ui.animation.createPickupBubbleBitmap
import app.ui.animation.drawableToBitmap
import app.ui.animation.gpsPositionToLatLng
import app.ui.animation.toLatLng
import app.ui.animation.vectorToBitmap

import binding.IncludedBinding

import callbacks.MapCallbacks

import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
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

import descriptors.BitmapDescriptors

import io.reactivex.rxjava3.internal.operators.observable.o5_2

import loader.MapCreatorLoader

import map.proxy.OnCameraMoveCanceledStub
import map.proxy.OnCameraMoveStartedStub
import map.proxy.OnMapLoadedStub

import mapmodel.CircleOptions
import mapmodel.CircleWrapper
import mapmodel.MapMarker
import mapmodel.MarkerOptions
import mapmodel.PolylineOptions
import mapmodel.PolylineWrapper

import vector.VectorImage
import vector.VectorPath

import kotlin.math.max
import kotlin.math.min

class GoogleMapFragment : BaseFragment(), MapView, OnMapReadyCallback {

    override fun getLayoutId(): Int = R.layout.fragment_google

    var map: IncludedBinding? = null
    var circle: CircleWrapper? = null
    var locationMarker: MapMarker? = null
    val markersById = HashMap<String, MapMarker>()
    val pickupMarkers = HashMap<Long, MapMarker>()
    val bubblesById = HashMap<Long, MapMarker>()
    val bubbleAnimator: ValueAnimator =
        ValueAnimator.ofFloat(DEFAULT_ALPHA, BUBBLE_TRANSPARENT)

    val gpsMarkers = arrayListOf<MapMarker>()

    var projectedHeight: Double? = null

    @JvmField
    var mapPadding = 0f

    val routeColor by lazy { ContextCompat.getColor(requireContext(), R.color.purple_500) }

    val cameraListener = MapCameraListener(this)
    val cameraMoveStartedListener = MapCameraListener(this)
    val cameraMoveListener = MapCameraListener(this)

    companion object {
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
            val startPoint = Location("northeast")
            startPoint.latitude = bounds.northeast.latitude
            startPoint.longitude = bounds.northeast.longitude

            val endPoint = Location("southeast")
            endPoint.latitude = bounds.southwest.latitude
            endPoint.longitude = bounds.southwest.longitude

            val center = bounds.center
            // Distance runs from the northeast to the southwest corner, so it is the full diagonal
            // of the bounds, not a half-diagonal.
            val distance = startPoint.distanceTo(endPoint)
            // Divides the metre distance by the mean Earth radius 6371009 m to get the angular
            // radius in radians; a 10 km diagonal gives about 14142 m, or roughly 0.00222 rad.
            val radius = (distance * Math.sqrt(2.0)) / 6371009.0

            val angleRad = Math.toRadians(angle)

            val cLat = Math.toRadians(center.latitude)
            val cLon = Math.toRadians(center.longitude)

            val cosR = Math.cos(radius)
            val sinR = Math.sin(radius)

            val sinLat = Math.sin(cLat)
            val cosLat = Math.cos(cLat)

            val sinLatT = cosR * sinLat + sinR * cosLat * Math.cos(angleRad)
            // asinSinLat is the target latitude in radians despite its cos-style name; the
            // spherical destination formula takes asin of the sine computed above.
            val cosLatT = Math.asin(sinLatT)

            // Longitude offset uses atan2 so the sign follows the bearing; an angle of 90 moves
            // east and 270 moves west of the center.
            val lonT = cLon + Math.atan2(sinR * cosLat * Math.sin(angleRad), cosR - sinLat * sinLatT)

            val edgePoint =
                LatLng(Math.toDegrees(cosLatT), Math.toDegrees(lonT))

            return edgePoint
        }
    }

    /**
     * The map is stored before any listener is set, so callbacks that fire during setup can
     * already use it.
     */
    override fun onMapReady(map: IncludedBinding) {
        val delegate = map.delegate as IGoogleMapDelegate
        this.map = map

        try {
            (map.uiSettings.b_3 as IUiSettingsDelegate).I0(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            (map.uiSettings.b_3 as IUiSettingsDelegate).k0(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            (map.uiSettings.b_3 as IUiSettingsDelegate).O0()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            delegate.T(OnMapLoadedStub(MapCallbacks(map, 28)))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // The projected height is taken only once, from the first visible region's near-left
        // corner, so it holds the screen y of the bottom edge at that time.
        if (projectedHeight == null) {
            val projection = map.projection
            val visibleRegion = try {
                (map.projection.b_3 as IProjectionDelegate).j0()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            projectedHeight = projection.g(visibleRegion.nearLeft).y.toDouble()
        }

        map.setCameraListener(cameraListener)
        map.setCameraMoveListener(cameraMoveListener)
        try {
            delegate.T0(OnCameraMoveStartedStub(cameraMoveStartedListener))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            delegate.D0(OnCameraMoveCanceledStub(MapCameraListener(this)))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        map.setMapClickListener(MapCameraListener(this))

        // The presenter is told last, after all listeners are attached.
        presenter.onMapReady()
    }

    override fun addMarker(marker: Marker) {
        map?.let {
            val options = MarkerOptions()
            options.icon = BitmapDescriptors.fromBitmap(
                marker.bitmap
            )
            options.anchorU = marker.anchorX
            options.anchorV = marker.anchorY
            options.position = LatLng(marker.position.lat, marker.position.lon)

            val m = it.addMarker(options)
            m?.let { mapMarker -> markersById[marker.id] = mapMarker }
        }
    }

    override fun removeMarker(marker: Marker) {
        val m = markersById[marker.id]
        m?.let {
            it.remove()
        }
        markersById.remove(marker.id)
    }

    override fun removePickupMarker(marker: PickupPointMarker) {
        val m = pickupMarkers[marker.id]
        m?.let {
            it.remove()
        }
        pickupMarkers.remove(marker.id)
    }

    fun computeZoomForBounds(bounds: LatLngBounds): Float {

        // Each pair of opposite bearings spans the center, so the bounds built from them are
        // centered on the original bounds but rotated to that axis.
        val startNe = findEdgePoint(bounds, 225.0)
        var endNe = findEdgePoint(bounds, 45.0)

        var builder = LatLngBounds.builder()
        builder.include(startNe)
        builder.include(endNe)
        // moveCameraToBounds really moves the camera and reads the resulting zoom, so this method
        // changes the camera three times as a side effect.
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

        // If the north-south and east-west fits differ by a ratio of 1.7 or more, the east-west
        // zoom is used; for zooms 10 and 17 the ratio is 1.7, so 17 is picked from zoomSe.
        if (max(zoomNw, zoomSe) / min(zoomNw, zoomSe) >= 1.7) {
            return zoomSe
        }

        return zoomNe

    }

    override fun zoomToFitPositions(gpsPositionList: List<GpsPosition>, bottomSpacing: Float) {
        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels
        val bottomSpaceInPixels =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bottomSpacing, resources.displayMetrics
            )
                .toInt()
        // Height available for the fit leaves out the bottom spacing; for 100 dp on a 3.0 density
        // screen of 2400 px that gives 2400 - 300 = 2100 px.
        val positionHeight = heightPixels - bottomSpaceInPixels

        // An empty list leaves the camera unchanged, since LatLngBounds.builder needs at least one
        // point to build.
        if (gpsPositionList.isNotEmpty()) {
            val builder = LatLngBounds.builder()
            for (position in gpsPositionList) {
                builder.include(LatLng(position.lat, position.lon))
            }
            val bounds = builder.build()
            map?.let {

                val update = try {
                    MapCreatorLoader.cameraUpdateFactory()
                        .F(
                            bounds,
                            widthPixels,
                            positionHeight
                        )
                        .also { wrapper -> Preconditions.checkNotNull(wrapper) }
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                try {
                    (it.delegate as IGoogleMapDelegate).b0(update)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

                // Zoom is computed twice here, and each call moves the camera three times; the 0.2
                // adds a small zoom-in over the fitted level.
                if (computeZoomForBounds(bounds) + 0.2f > it.maxZoomLevel) {
                    val location = Location("")
                    location.latitude = bounds.center.latitude
                    location.longitude = bounds.center.longitude

                    // When the fit would pass the map's max zoom, the camera centers on the bounds
                    // at MAX_ZOOM_LEVEL instead, and moveCameraTo also sets the tracking flags and
                    // redraws the location marker.
                    moveCameraTo(location)

                } else {
                    it.moveCamera(
                        MapCreatorLoader.latLngZoom(
                            bounds.center,
                            computeZoomForBounds(bounds) + 0.2f
                        )
                    )
                }
            }
        }
    }

    override fun addPickupMarker(marker: PickupPointMarker) {
        map?.let {
            marker.position?.let { position ->
                val options = MarkerOptions()
                val context = requireContext()

                // The vector is loaded into a throwaway ImageView so its drawable can be read;
                // when a color is given, the path named "strokeColor" is recolored before drawing.
                val bitmap = ImageView(context).also { stream ->
                    o5_2(
                        context,
                        marker.resId,
                        stream
                    ).also { vector ->
                        marker.color?.let { color ->
                            ((vector.b_3 as VectorImage).state.renderer.pathsByName
                                .get("strokeColor") as VectorPath).strokeColor = color
                        }
                    }
                }.let { mapView ->
                    mapView.drawable?.let { iconDrawable ->
                        iconDrawable.intrinsicHeight.let { iconHeight ->
                            iconDrawable.intrinsicWidth.let { iconWidth ->
                                val i = Bitmap.createBitmap(
                                    iconWidth,
                                    iconHeight,
                                    Bitmap.Config.ARGB_8888
                                )
                                iconDrawable.setBounds(0, 0, iconWidth, iconHeight)
                                iconDrawable.draw(Canvas(i))
                                // If the view has no drawable the icon stays null and the marker
                                // uses the default icon.
                                return@let BitmapDescriptors.fromBitmap(i)
                            }
                        }
                    }
                }
                options.icon = bitmap
                options.position = LatLng(position.lat, position.lon)
                options.anchorU = ANCHOR_CENTER
                options.anchorV = ANCHOR_CENTER
                options.title = marker.id.toString()

                val m = it.addMarker(options)
                m?.let { mapMarker ->
                    pickupMarkers[marker.id] = mapMarker
                }

            }

        }
    }

    override fun selectPickupMarker(marker: PickupPointMarker) {
        // Selecting a pickup point that is not on the map adds it first; if the marker has no
        // position nothing is added and nothing is highlighted.
        if (pickupMarkers[marker.id] == null) {
            addPickupMarker(marker)
        }

        pickupMarkers[marker.id]?.setHighlighted(true)
    }

    override fun drawRoute(listGpsPosition: List<GpsPosition>, width: Float) {
        val color = routeColor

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
            p.color = polyline.strokeColor
            p.width = polyline.strokeWidth
            polyline.points.map { point -> gpsPositionToLatLng(point) }.forEach { latLng ->
                p.points.add(latLng)
            }
            it.addPolyline(p)
        }
    }

    var routePolyline: PolylineWrapper? = null

    /**
     * Color and width only take effect on the first call; later calls append to the existing
     * polyline and ignore them.
     */
    override fun addRoutePoint(color: Int, width: Float, gpsPosition: GpsPosition) {
        if (routePolyline == null) {
            val polylineOptions = PolylineOptions()
            polylineOptions.color = color
            polylineOptions.width = width

            routePolyline = map?.addPolyline(polylineOptions)
        }
        val polyline = routePolyline
        polyline?.let {
            val points = try {
                it.delegate.m()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // The current point list is read back, extended by one point and written back whole,
            // so each call costs time in proportion to the route length.
            points?.let { p ->
                p.add(gpsPositionToLatLng(gpsPosition))
                routePolyline?.let { route ->
                    try {
                        route.delegate.R(p)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
            }
        }
    }

    override fun highlightBubble(pickupPointBubble: PickupPointBubble) {
        // A missing pickup point id maps to 0, so every bubble without an id shares one map slot.
        val bubbleId = pickupPointBubble.clientAddress.pickupPointId ?: 0L
        val marker = bubblesById[bubbleId]
        marker?.let {
            // Stopping a running fade before resetting to full opacity keeps the animator from
            // overwriting the alpha on its next frame.
            bubbleAnimator.cancel()
            try {
                it.delegate.W0(DEFAULT_ALPHA)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            it.setHighlighted(true)
        }
    }

    override fun animateBubbleHighlight(pickupPointBubble: PickupPointBubble) {
        val bubbleId = pickupPointBubble.clientAddress.pickupPointId ?: 0L
        val marker = bubblesById[bubbleId]

        marker?.let { bubble ->
            bubbleAnimator.apply {
                duration = BUBBLE_ANIMATION_MILS
                // A new update listener is added on each call and never removed, so after several
                // calls one animation changes the alpha of every bubble animated before.
                addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                    val alpha = it.animatedValue as Float
                    try {
                        bubble.delegate.W0(alpha)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                })
                start()
            }
        }

    }

    override fun addBubble(pickupPointBubble: PickupPointBubble) {
        val bubbleId = pickupPointBubble.clientAddress.pickupPointId ?: 0L

        // A bubble is added only once per id; later calls with the same id leave the first bubble
        // and its icon as they are.
        if (!bubblesById.containsKey(bubbleId)) {
            val context = context ?: return
            map?.let {
                val position = pickupPointBubble.clientAddress.address.position
                position?.let { gpsPosition ->
                    val options = MarkerOptions()
                        .also { markerOptions ->
                            markerOptions.icon = BitmapDescriptors.fromBitmap(
                                createPickupBubbleBitmap(context, pickupPointBubble)
                            )
                            markerOptions.position = LatLng(gpsPosition.lat, gpsPosition.lon)
                            markerOptions.clickable = false
                            markerOptions.anchorU = ANCHOR_CENTER
                            // A negative V anchor places the anchor just above the icon's top
                            // edge, so the bubble sits below the point rather than on it.
                            markerOptions.anchorV = BUBBLE_PIXEL_OFFSET
                            markerOptions.title = bubbleId.toString()
                        }

                    val mapMarker = it.addMarker(options)
                    mapMarker?.let { marker ->
                        try {
                            marker.delegate.O(ObjectWrapper("bubble"))
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                        bubblesById[bubbleId] = marker
                    }
                }
            }
        }
    }

    override fun removeBubble(pickupPointBubble: PickupPointBubble) {
        val bubbleId = pickupPointBubble.clientAddress.pickupPointId ?: 0L
        val marker = bubblesById[bubbleId]
        marker?.let {
            bubbleAnimator.cancel()
            it.remove()
        }

        bubblesById.remove(bubbleId)
    }

    override fun highlightDriver(driver: Driver, isHighlighted: Boolean) {

    }

    override fun clearMap() {
        // Only pickup markers are forgotten here; markersById, bubblesById and gpsMarkers keep
        // entries whose map objects the clear call removes.
        pickupMarkers.clear()

        routePolyline = null
        circle = null

        map?.let {
            try {
                (it.delegate as IGoogleMapDelegate).clear()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun zoomIn() {
        map?.let {
            val update = try {
                MapCreatorLoader.cameraUpdateFactory().f0()
                    .also { wrapper -> Preconditions.checkNotNull(wrapper) }
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                (it.delegate as IGoogleMapDelegate).b0(
                    update
                )
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    fun getVisibleRectangle(): VisibleRectangle? = map?.let {
        val visibleRegion = try {
            (it.projection.b_3 as IProjectionDelegate).j0()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        visibleRegion.latLngBounds.let { bounds ->
            VisibleRectangle(
                bounds.northeast.latitude,
                bounds.northeast.longitude,
                bounds.southwest.latitude,
                bounds.southwest.longitude
            )
        }
    }

    override fun updateLocationMarker(currentLocation: Location) {
        val color = LocationRadius(
            currentLocation,
            R.color.bg_circle_radius_stroke,
            R.color.bg_circle_radius_fill,
            1f,
            R.drawable.marker_location_cicrle
        )

        circle?.let {
            try {
                it.delegate.m()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        locationMarker?.remove()
        // An accuracy of zero or less means no accuracy circle is drawn, and the previous circle
        // reference is kept.
        if (color.location.accuracy > 0) {
            circle = map?.let { map ->
                val options = CircleOptions().also {
                    it.center = toLatLng(color.location)
                    it.radius = color.location.accuracy.toDouble()
                    it.strokeWidth = color.circleStrokeWidth
                    it.strokeColor = ContextCompat.getColor(requireContext(), color.colorStroke)
                    it.fillColor = ContextCompat.getColor(requireContext(), color.colorFill)
                }
                try {
                    CircleWrapper((map.delegate as IGoogleMapDelegate).u0(options))
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }

        // Without a context the marker falls back to the default icon and default anchors.
        locationMarker = map?.addMarker(MarkerOptions().also {
            it.position = toLatLng(color.location)

            context?.let { ctx ->
                val drawable = ContextCompat.getDrawable(ctx, color.marker)
                if (drawable != null) {
                    drawable.drawableToBitmap(null, null)?.let { bt ->
                        it.icon = BitmapDescriptors.fromBitmap(bt)
                        it.anchorU = ANCHOR_CENTER
                        it.anchorV = ANCHOR_CENTER
                    }
                }
            }
        })
    }

    override fun onLocationCleared() {
        locationMarker?.remove()
        circle?.let {
            try {
                it.delegate.m()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        // References are dropped after removal so later calls do not act on map objects that were
        // removed.
        circle = null
        locationMarker = null
    }

    override fun addNumberedMarker(position: GpsPosition, index: Int) {
        val text = "${index + 1}"
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f, resources.displayMetrics
        ).toInt()

        val bitmap = MapCreatorLoader.numberedBitmap(context, size, text)
        val marker = Marker(
            bitmap, ANCHOR_CENTER, ANCHOR_CENTER,
            position.toString(), position
        )

        map?.let {
            val options = MarkerOptions()
            options.icon = BitmapDescriptors.fromBitmap(marker.bitmap)
            options.anchorU = marker.anchorX
            options.anchorV = marker.anchorY
            options.position = LatLng(marker.position.lat, marker.position.lon)

            val m = it.addMarker(options)
            m?.let { mapMarker -> gpsMarkers.add(mapMarker) }
        }
    }

    override fun clearRouteAndMarkers() {
        gpsMarkers.forEach { it.remove() }
        gpsMarkers.clear()

        routePolyline?.let {
            try {
                it.delegate.l()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        routePolyline = null
    }

    override fun selectMarker(marker: Marker) {
        markersById[marker.id]?.setHighlighted(true)
    }

    override fun addCustomMarker(customMarkerModel: CustomMarkerModel) {
        val bitmap = vectorToBitmap(resources, customMarkerModel.drawableId)
        val marker = Marker(
            bitmap, ANCHOR_CENTER, ANCHOR_CENTER,
            customMarkerModel.gpsPosition.toString(),
            customMarkerModel.gpsPosition
        )
        addMarker(marker)
    }

    override fun onPause() {
        super.onPause()

        // On pause the window goes back to resize mode; onResume switches to pan so the keyboard
        // does not resize the map.
        activity?.window?.setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE))
        // Bubbles are made fully transparent on pause; they stay so until a highlight sets alpha
        // back to 1.
        bubblesById.forEach {
            try {
                it.value.delegate.W0(DEFAULT_TRANSPARENCY)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.window?.setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val googleMapFragment =
            childFragmentManager.findFragmentById(R.id.googleMapFragment) as SupportMapFragment
        val mapView =
            childFragmentManager.findFragmentById(R.id.googleMapFragment)
                ?.getView()
        googleMapFragment.getMapAsync(this)
    }

    override fun zoomOut() {
        map?.let {
            val update = try {
                MapCreatorLoader.cameraUpdateFactory()
                    .K0()
                    .also { wrapper -> Preconditions.checkNotNull(wrapper) }
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                (it.delegate as IGoogleMapDelegate).b0(
                    update
                )
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    fun moveCameraToBounds(bounds: LatLngBounds): Float {
       return map?.let {
            val update = try {
                MapCreatorLoader.cameraUpdateFactory()
                    .m0(bounds)
                    .also { wrapper -> Preconditions.checkNotNull(wrapper) }
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                (it.delegate as IGoogleMapDelegate).b0(update)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            it.cameraPosition.zoom
        }?: 0.2f
    }

    fun getCameraPixelX(): Int {
        return map?.let {
            // With no camera target the point falls back to latitude and longitude 0, and with no
            // map the pixel is 0.
            val position = it.cameraPosition?.target ?: LatLng(0.0, 0.0)
            return@let it.projection.g(position)?.x
        } ?: 0
    }

    fun getCameraPixelY(): Int {
        return map?.let {
            val position = it.cameraPosition?.target ?: LatLng(0.0, 0.0)
            return@let it.projection.g(position)?.y
        } ?: 0
    }

    override fun moveToPickupPoint(pickupPointMarker: PickupPointMarker) {
        pickupPointMarker.position?.let {
            val latLong = gpsPositionToLatLng(it)
            val update = try {
                MapCreatorLoader.cameraUpdateFactory()
                    .V(latLong)
                    .also { wrapper -> Preconditions.checkNotNull(wrapper) }
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            map?.let { map ->
                try {
                    (map.delegate as IGoogleMapDelegate).W(update, null)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }

            // Tracking state is updated even when there is no map and the camera did not move.
            presenter.selectedPickupMarker = pickupPointMarker
            presenter.isTrackingCamera = true
        }
    }

    override fun deselectPickupMarker(marker: PickupPointMarker) {
        pickupMarkers[marker.id]?.setHighlighted(false)
    }

    override fun deselectMarker(marker: Marker) {
        markersById[marker.id]?.setHighlighted(false)
    }

    override fun onSearchCleared() {}

    override fun onMapNameChanged(mapName: String) {}

    override fun setMapPadding(mapPadding: Float) {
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

            try {
                (it.delegate as IGoogleMapDelegate)
                    .i0(statusBarHeight, bottomPadding)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        presenter.onPixelsChanged(getCameraPixelX(), getCameraPixelY())
    }

    override fun updateCurrentLocation(currentLocation: Location) {
        locationMarker?.let {
            val latLng = toLatLng(currentLocation)
            try {
                it.delegate.M(latLng)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        // The position set above is replaced at once, since updateLocationMarker removes this
        // marker and adds a new one.
        updateLocationMarker(currentLocation)
    }

    fun getCameraLocation(): Location {
        val latLng = map?.cameraPosition?.let {
            it.target ?: LatLng(0.0, 0.0)
        } ?: LatLng(0.0, 0.0)

        return toLocation(latLng)
    }

    override fun setMapInteractive(isInteractive: Boolean) {}

    override fun onMapIdle() {}

    override fun showLocation(location: Location) {
        moveCameraTo(location)
    }

    override fun moveCameraTo(location: Location) {
        map?.let {
            // The camera moves at once without animation, so getCameraLocation below already reads
            // the new target.
            it.moveCamera(MapCreatorLoader.latLngZoom(toLatLng(location), MAX_ZOOM_LEVEL))
            updateLocationMarker(location)
            presenter.isTrackingCamera = true
            presenter.isTrackingUser = true
            presenter.onCameraMoved(location, getVisibleRectangle())
            presenter.onCameraSettled(getCameraLocation(), getVisibleRectangle())
        }
    }

    override fun onMyLocationToggled(hasPermissions: Boolean) {}

    override fun moveCameraToPin(pinLocation: Location, userLocation: Location, zoom: Double) {

        map?.let { g ->
            val zoomLevel = if (zoom == 0.0) {
                val maxZoom = g.maxZoomLevel
                val minZoom = try {
                    (g.delegate as IGoogleMapDelegate).y()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                (maxZoom - minZoom) * 0.8636363636363636f
            } else {
                val maxZoom = g.maxZoomLevel
                val minZoom = try {
                    (g.delegate as IGoogleMapDelegate).y()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                (maxZoom - minZoom) * zoom.toFloat()
            }

            map?.let { map ->
                val desired = map.let {
                    // The result is scaled by 0.95 and clamped to the map's min and max zoom; 16.4
                    // becomes about 15.6.
                    val o = 0.95f * zoomLevel
                    if (o < (try {
                            (it.delegate as IGoogleMapDelegate).y()
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        })) {
                        return@let (try {
                            (it.delegate as IGoogleMapDelegate).y()
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        })
                    } else if (o > it.maxZoomLevel) {
                        return@let it.maxZoomLevel
                    }

                    return@let o
                }

                val target = toLatLng(pinLocation)
                val update = try {
                    MapCreatorLoader.cameraUpdateFactory()
                        .B0(
                            CameraPosition(
                                target,
                                desired, 0f, 0f
                            )
                        )
                        .also { wrapper -> Preconditions.checkNotNull(wrapper) }
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                try {
                    (g.delegate as IGoogleMapDelegate).b0(update)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

            }

            // The user marker follows userLocation while the camera centers on the pin.
            updateLocationMarker(userLocation)
            presenter.isTrackingCamera = true
            presenter.isTrackingUser = true
            presenter.onCameraMoved(pinLocation, getVisibleRectangle())
        }
    }

    override fun onCameraIdle() {}

    override fun onMapTapped() {}

    override fun onZoomChanged(zoomLevel: Float) {

    }

    override fun onCameraMoveStarted() {}

    val presenter: MapPresenter
        get() = (parentFragment as BaseMapFragment<*, *>).presenter
}
