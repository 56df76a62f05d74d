/*
 * Runs a test screen that embeds a map controller fragment and a row of buttons that place a pin
 * view or act on a marker. onCreateView builds the view binding by hand. onViewCreated attaches
 * the controller, checks that MapSettings is filled in, swaps in an OSM or Google map when the
 * controller's provider differs from mapType, and then inflates the pin view. placeMarker and the
 * button handlers rely on binding and markerView, so they work only after onViewCreated and before
 * onDestroyView clears binding. The fragment also stores itself in TestMapHolder and adds the
 * controller as an observer of its own lifecycle.
 */
package com.gartebex.ui.main.testMap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.animation.setInvisibleOrGone
import app.base.BaseFragment as BaseFragment2
import com.google.firebase.crashlytics.internal.common.FragmentTestMapBinding
import com.gartebex.client.by7204.R
import com.gartebex.map.mapView.MapView
import com.gartebex.map.utils.general.MapEventsListener
import app.map4.GeoPoint
import app.map4.Marker2 as MapMarker
import app.map.MapFragment2
import app.map2.MapProvider
import app.map2.MapSettings
import mapevents.TestMapHolder
import app.map.TileSourceType
import ui.map.GoogleMapFragment
import ui.map.OsmMapFragment2
import app.testmap.ui.MarkerPositioner
import javax.inject.Inject
import moxy.presenter.InjectPresenter

/**
 * TestMapView lets the presenter's view state reach this fragment, and MapEventsListener lets it
 * be stored in TestMapHolder.
 */
class TestMapFragment : BaseFragment2(), TestMapView, MapEventsListener {

    private val layoutId = R.layout.fragment_test_map

    /**
     * Moxy's binder finds this field under the name "presenter", so renaming it breaks the
     * binding.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TestMapPresenter

    /**
     * Non-null only from onCreateView to onDestroyView; every use goes through !!, so a use
     * outside that window throws NullPointerException.
     */
    var binding: FragmentTestMapBinding? = null
    /**
     * Created while the fragment itself is constructed; the initializer also stores this fragment
     * in TestMapHolder and adds the controller as a lifecycle observer.
     */
    val mapController: MapFragment2 = MapFragment2().also {
        TestMapHolder.mapEventsListener = this
        lifecycle.addObserver(it)
    }
    /**
     * Compared with the controller's own mapType in onViewCreated; any value other than OSM
     * selects the Google implementation.
     */
    private var mapType: MapProvider = MapProvider.GOOGLE

    override fun getLayoutId(): Int = layoutId

    /**
     * Inflated at the end of onViewCreated; calling placeMarker before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var markerView: View

    /**
     * Needs a live binding; it sets the map style, adds a point marker through the controller's
     * map view and binds the six buttons.
     */
    fun setupMapAndButtons() {
        val pin: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.car_icon)
        val markerCoords = GeoPoint(54.967779, 73.371165)
        // All click lambdas capture this one marker, so the buttons act on the same instance.
        val marker = MapMarker("23", pin, 0.5f, 0.5f, markerCoords, 0.0)
        mapController.setMapStyle(TileSourceType.DEFAULT)
        mapController.mapView.addMarker(GeoPoint(54.972315, 73.382330))
        binding!!.run {
            (button as Button).setOnClickListener {
                // The pin is placed 200 px from the container's left and top edges through layout
                // margins.
                placeMarker(200, 200)
            }
            (button2 as Button).setOnClickListener {
                // The bitmap is decoded again on each click.
                marker.setIconIfSame(BitmapFactory.decodeResource(resources, R.drawable.car_icon), 50)
            }
            (button3 as Button).setOnClickListener {
                marker.setIconIfSame(BitmapFactory.decodeResource(resources, R.drawable.car_icon), 50)
            }
            (button4 as Button).setOnClickListener {
                marker.remove()
            }
            (button5 as Button).setOnClickListener {
                marker.hide()
            }
            (button6 as Button).setOnClickListener {
                marker.show()
            }
            // Runs once during setup, right after the listeners are set, not on a click.
            mapController.hideMarkers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // commit() only schedules the transaction, so the controller's view may not exist yet when
        // the code below runs.
        childFragmentManager.beginTransaction().replace(R.id.testMapFragmentContainer, mapController).commit()

        // Each require throws IllegalArgumentException with its message when a setting is null or,
        // for strings, empty; the first failure ends onViewCreated before the map swap and the pin
        // inflation.
        require(!MapSettings.osmTilePath.isNullOrEmpty()) { "tileSource not initialized" }
        require(MapSettings.osmMinZoom != null) { "tileMinZoomLevel not initialized" }
        require(MapSettings.osmMaxZoom != null) { "tileMaxZoomLevel not initialized" }
        require(MapSettings.osmTileSize != null) { "tilePixels not initialized" }
        require(!MapSettings.osmAttribution.isNullOrEmpty()) { "tileCopyright not initialized" }
        require(!MapSettings.gisTileUrl.isNullOrEmpty()) { "tileSourceYandex not initialized" }
        require(MapSettings.gisMinZoom != null) { "tileMinZoomLevelYandex not initialized" }
        require(MapSettings.gisMaxZoom != null) { "tileMaxZoomLevelYandex not initialized" }
        require(MapSettings.gisTileSize != null) { "tilePixelsYandex not initialized" }
        require(!MapSettings.gisAttribution.isNullOrEmpty()) { "tileCopyrightYandex not initialized" }
        require(MapSettings.minZoomLevel != null) { "minZoomLevelOsm not initialized" }
        require(MapSettings.maxZoomLevel != null) { "maxZoomLevelOsm not initialized" }
        require(!MapSettings.serverUrl.isNullOrEmpty()) { "restServer not initialized" }

        // Swap the map implementation only when the provider changes
        if (mapController.mapType != mapType) {
            // The controller's provider is updated first, so a later call with the same provider
            // skips the swap: with the controller on OSM and mapType GOOGLE, a GoogleMapFragment
            // is installed, and the next pass does nothing.
            mapController.mapType = mapType
            // Each map implementation is both a Fragment and a MapView, so one instance is put
            // into the container and also set as the controller's mapView.
            val fragment: Fragment
            val mapView: MapView
            when (mapType) {
                MapProvider.OSM -> {
                    val osmMap = OsmMapFragment2()
                    fragment = osmMap
                    mapView = osmMap
                }
                else -> {
                    val googleMap = GoogleMapFragment()
                    fragment = googleMap
                    mapView = googleMap
                }
            }
            mapController.mapView = mapView
            // When the controller has no fragment manager yet, the null-safe chain commits
            // nothing, but mapView has already been assigned.
            mapController.fragmentManager
                ?.beginTransaction()
                ?.replace(R.id.mapsFragmentContainer, fragment)
                ?.commit()
        }

        // The container is passed only so the pin's layout params are resolved; attachToRoot is
        // false because placeMarker adds the view itself.
        markerView = LayoutInflater.from(context).inflate(
            R.layout.view_simple_pin,
            binding!!.testMapFragmentContainer as FrameLayout,
            false
        )
    }

    /**
     * Registers again on resume so TestMapHolder points back at this fragment.
     */
    override fun onResume() {
        super.onResume()
        TestMapHolder.mapEventsListener = this
        lifecycle.addObserver(mapController)
    }

    /**
     * Does nothing when the fragment is detached; otherwise it shows the pin at the given pixel
     * margins and adds a MarkerPositioner as a global layout listener, one more for each call.
     */
    fun placeMarker(xCoordinate: Int, yCoordinate: Int) {
        if (context == null) {
            return
        } else {
            markerView.setInvisibleOrGone(false)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.leftMargin = xCoordinate
            params.topMargin = yCoordinate
            (binding!!.testMapFragmentContainer as FrameLayout).removeView(markerView)
            (binding!!.testMapFragmentContainer as FrameLayout).addView(markerView, params)
            val markerPositioner = MarkerPositioner(this, params, xCoordinate, yCoordinate)
            (binding!!.testMapFragmentContainer as FrameLayout).viewTreeObserver.addOnGlobalLayoutListener(markerPositioner)
        }
    }

    /**
     * Deliberately empty, so a refresh sent by the presenter has no visible effect on this screen.
     */
    override fun onMapRefresh() {

    }

    /**
     * Each required child is looked up in order, button through button6 and then
     * testMapFragmentContainer, and the first one missing throws NullPointerException with its
     * resource name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_test_map, container, false)
        val button = ViewBindings.findChildViewById<Button>(view, R.id.button)
        if (button != null) {
            val button2 = ViewBindings.findChildViewById<Button>(view, R.id.button2)
            if (button2 != null) {
                val button3 = ViewBindings.findChildViewById<Button>(view, R.id.button3)
                if (button3 != null) {
                    val button4 = ViewBindings.findChildViewById<Button>(view, R.id.button4)
                    if (button4 != null) {
                        val button5 = ViewBindings.findChildViewById<Button>(view, R.id.button5)
                        if (button5 != null) {
                            val button6 = ViewBindings.findChildViewById<Button>(view, R.id.button6)
                            if (button6 != null) {
                                // The layout root must be a ConstraintLayout; any other type
                                // throws ClassCastException.
                                val constraintLayout = view as ConstraintLayout
                                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.testMapFragmentContainer)
                                if (frameLayout != null) {
                                    // Set before returning so onViewCreated can use the binding.
                                    binding = FragmentTestMapBinding(constraintLayout, button, button2, button3, button4, button5, button6, frameLayout, 3)
                                    return constraintLayout
                                } else {
                                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.testMapFragmentContainer))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button6))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button5))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button4))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button3))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button2))
            }
        } else {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; any later use of binding!! throws.
        binding = null
    }

}
