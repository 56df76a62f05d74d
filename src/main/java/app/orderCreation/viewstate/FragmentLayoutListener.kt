package app.ordercreation.viewstate

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.map2.MapSettings
import app.ui.animation.pxToDp
import com.gartebex.ui.common.map.OsmMapFragment
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment
import com.gartebex.ui.main.orderCreation.OrderCreationMapView
import debug.TestMapHolder
import ui.map.OsmMapFragment2

// The mode tells which kind of fragment is being laid out.
class FragmentLayoutListener(val fragment: Fragment, val mode: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Each branch detaches this listener so its work runs once per registration.
     */
    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                val orderFragment = fragment as OrderCreationMapFragment
                orderFragment.binding?.let { binding ->
                    binding.bannerLayout.apply {
                        viewTreeObserver.removeOnGlobalLayoutListener(this@FragmentLayoutListener)
                        // The banner height plus the main layout height; a missing main layout
                        // counts as 0.
                        val newCounter = height + (orderFragment.binding?.mainLayout?.height ?: 0)
                        // Only a changed height recomputes padding and camera, avoiding repeated
                        // camera moves.
                        if (orderFragment.counter != newCounter) {
                            orderFragment.counter = newCounter
                            val presenter = orderFragment.presenter
                            // Adds 8 dp to the converted height; e.g. 200 dp of layout gives a
                            // bannerHeightDp of 208.
                            presenter.bannerHeightDp = orderFragment.resources.pxToDp(newCounter) + 8.0f
                            val viewState = presenter.viewState as OrderCreationMapView
                            // The center shifts by half the banner so the visible map centers
                            // above it.
                            viewState.setMapCenterOffset(presenter.bannerHeightDp / 2)
                            viewState.setMapBottomPadding(presenter.bannerHeightDp)
                            presenter.updateMapCamera(presenter.previousAddresses, presenter.previousPositions)
                        }
                    }
                }
            }
            1 -> {
                val mapFragment = fragment as OsmMapFragment2
                mapFragment.binding.osmMap.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                TestMapHolder.testMapFragment?.setupMapAndButtons()

                MapSettings.markerLatitude?.toDouble()?.let { mapFragment.binding.osmMap.j = it }
                MapSettings.markerLongitude?.toDouble()?.let { mapFragment.binding.osmMap.k = it }
            }
            else -> {
                val osmFragment = fragment as OsmMapFragment
                osmFragment.mapView?.let { mapView ->
                    mapView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // Viewport size is recorded before the presenter learns the map is ready, so
                    // it can use the dimensions.
                    osmFragment.viewportHeight = mapView.height
                    osmFragment.viewportWidth = mapView.width
                    mapView.k = 22.0
                    mapView.j = 4.0
                    // Called only when a map view exists; with no view nothing runs and the
                    // listener stays attached.
                    osmFragment.presenter.onMapLayoutReady()
                }
            }
        }
    }
}
