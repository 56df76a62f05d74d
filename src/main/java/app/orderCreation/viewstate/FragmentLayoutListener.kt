/*
 * Reacts to a view-tree layout pass for one of three map screens, chosen by mode, and, once its
 * view is reachable, unregisters itself so later passes do not repeat the work. Mode 0 sums the
 * banner and footer heights of the order screen. When that sum changes, it becomes a bottom offset
 * that drives the map padding and a camera refit. Mode 1 sets up the test map and may centre it on
 * a configured marker. Any other mode records the map's size, bounds its zoom and tells the parent
 * fragment the map has loaded.
 */
package app.ordercreation.viewstate

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.map2.MapSettings
import app.ui.animation.pxToDp
import com.gartebex.ui.common.map.OsmMapFragment
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment
import com.gartebex.ui.main.orderCreation.OrderCreationMapView
import com.gartebex.ui.common.map.mapUtils.MapEventListenerProvider
import mapevents.TestMapHolder
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView as OsmMapView
import ui.map.OsmMapFragment2

// The mode tells which kind of fragment is being laid out.
class FragmentLayoutListener(val fragment: Fragment, val mode: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                val orderFragment = fragment as OrderCreationMapFragment
                orderFragment.binding?.let { binding ->
                    binding.bannerLayout.apply {
                        // Removal goes through the banner's observer, so this branch expects the
                        // listener to have been added there; nothing runs while the binding is
                        // null.
                        viewTreeObserver.removeOnGlobalLayoutListener(this@FragmentLayoutListener)
                        // A missing footer counts as 0; for example, a 300 px banner with no
                        // footer gives 300.
                        val newCounter = height + (orderFragment.binding?.footerLayout?.height ?: 0)
                        // The stored sum skips padding and camera work when the heights are
                        // unchanged.
                        if (orderFragment.counter != newCounter) {
                            orderFragment.counter = newCounter
                            val presenter = orderFragment.presenter
                            presenter.bottomOffset = pxToDp(orderFragment.resources, newCounter) + 8.0f
                            val viewState = presenter.viewState as OrderCreationMapView
                            viewState.setYCentrePaddingByDp(presenter.bottomOffset / 2)
                            viewState.setCopyrightOverlayPaddingBottom(presenter.bottomOffset)
                            presenter.updateMapCamera(presenter.previousAddresses, presenter.previousPositions)
                        }
                    }
                }
            }
            1 -> {
                val mapFragment = fragment as OsmMapFragment2
                val osmMap = mapFragment.binding.second as OsmMapView
                osmMap.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                TestMapHolder.testMapFragment?.setupMapAndButtons()

                // The map is centred on the test marker when one is set.
                MapSettings.markerLatitude?.toDouble()?.let { lat ->
                    MapSettings.markerLongitude?.toDouble()?.let { lon -> osmMap.controller.setCenter(GeoPoint(lat, lon)) }
                }
            }
            else -> {
                val osmFragment = fragment as OsmMapFragment
                osmFragment.getMapView()?.let { mapView ->
                    mapView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    osmFragment.viewportHeight = mapView.height
                    osmFragment.viewportWidth = mapView.width
                    mapView.maxZoomLevel = 22.0
                    // Zoom is bounded to the range 4 to 22.
                    mapView.minZoomLevel = 4.0
                    (osmFragment.parentFragment as? MapEventListenerProvider)?.getMapEventListener()?.onMapLoaded()
                }
            }
        }
    }
}
