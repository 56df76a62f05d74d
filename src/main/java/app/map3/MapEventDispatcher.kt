/*
 * Sends osmdroid zoom and scroll events to one of three handlers chosen by kind, casting the held
 * fragment to the type that handler expects. Kind 0 reads the map center from an OsmMapFragment,
 * stores it as pendingLocation, and reports idle, camera movement and the center of the uncovered
 * map area to the presenter. Kind 1 reports that the map has loaded and clears the presenter's
 * animationTarget once the map stops animating. Any other kind works on an OsmMapFragment2 and
 * updates the test map holder and its marker. In kinds 0 and 1, zoom events also record targetZoom
 * and forward any computed zoom scale.
 */
package app.map3

import androidx.fragment.app.Fragment
import android.util.TypedValue
import com.gartebex.ui.common.map.OsmMapFragment
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent as MapScrollEvent
import org.osmdroid.events.ZoomEvent as ItemClickHandler
import mapevents.TestMapHolder
import ui.map.OsmMapFragment2

class MapEventDispatcher(
    val fragment: Fragment,
    val kind: Int
) : MapListener {

    override fun onZoom(event: ItemClickHandler): Boolean {
        return when (kind) {
            0 -> {
                (fragment as OsmMapFragment).run {
                    // If getMapView() returns null, nothing is reported and onZoom returns false.
                    val currentScroll = getMapView()?.let {
                        OsmMapFragment.centerLocation(this).also {
                            val currentZoom = event.zoomLevel
                            targetZoom = currentZoom
                            pendingLocation = it
                            computeZoomScale(currentZoom)?.let {
                                getPresenter().onZoomScaleChanged(it)
                            }
                            getPresenter().onMapIdle(it, OsmMapFragment.visibleRectangle(this))
                            getPresenter().onCameraMoved(it, OsmMapFragment.visibleRectangle(this))
                            // Reports the horizontal center and the vertical center of the area
                            // above the sheet; sheetHeight is in dp and is converted to pixels, so
                            // a 1000 px tall view with a 100 dp sheet at density 2 gives (1000 -
                            // 200) / 2 = 400.
                            getPresenter().onMapSizeChanged(
                                (getMapView()?.width ?: 0) / 2,
                                getMapView()?.let { view ->
                                    (view.height
                                            - TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        sheetHeight, resources.displayMetrics
                                    ).toInt()) / 2
                                } ?: 0
                            )
                        }
                    }
                    // Returns true only when a map view existed.
                    currentScroll != null
                }
            }

            1 -> {
                val currentZoom = event.zoomLevel
                (fragment as OsmMapFragment).run {
                    targetZoom = currentZoom
                    computeZoomScale(currentZoom)?.let {
                        getPresenter().onZoomScaleChanged(it)
                    }
                    getPresenter().onMapLoaded()

                    // animationTarget is cleared only when the map's source is not animating, so a
                    // running animation keeps its target.
                    if (!event.source.isAnimating) getPresenter().animationTarget = null

                    true

                }
            }

            else -> {
                val testMapFragment = TestMapHolder.testMapFragment
                (fragment as OsmMapFragment2).run {
                    // Camera position and map size are pushed only while a test map fragment is
                    // registered.
                    if (testMapFragment != null) {
                        notifyCameraPosition()
                        notifyMapSize()
                    }
                    // The marker goes at half the bound view's width and at the fragment's
                    // vertical offset; the cast throws if binding.second is not a View.
                    TestMapHolder.testMapFragment?.placeMarker((binding.second as android.view.View).width / 2, getVerticalOffset())
                    true
                }
            }
        }
    }

    override fun onScroll(event: MapScrollEvent): Boolean {
        return when (kind) {
            0 -> {
                (fragment as OsmMapFragment).run {
                    getMapView()?.let {
                        // Reports the same center and size as kind 0 in onZoom but does not touch
                        // targetZoom or the zoom scale.
                        val currentScroll = OsmMapFragment.centerLocation(this).also {
                            pendingLocation = it
                            getPresenter().onMapIdle(it, OsmMapFragment.visibleRectangle(this))
                            getPresenter().onCameraMoved(it, OsmMapFragment.visibleRectangle(this))
                            getPresenter().onMapSizeChanged(
                                (getMapView()?.width ?: 0) / 2,
                                getMapView()?.let { view ->
                                    (view.height -
                                            TypedValue.applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP,
                                                sheetHeight,
                                                resources.displayMetrics
                                            ).toInt()) / 2
                                } ?: 0
                            )
                        }
                        // Returns true only when a map view exists, and false otherwise.
                        true
                    } ?: false
                }
            }

            1 -> {
                (fragment as OsmMapFragment).run {
                    // In kind 1, a scroll only reports that the map has loaded and may clear
                    // animationTarget; zoom state is not changed.
                    getPresenter().onMapLoaded()
                    if (!event.source.isAnimating) getPresenter().animationTarget = null

                    true
                }
            }

            else -> {
                // Behaves the same as the onZoom handler for other kinds.
                val testMapFragment = TestMapHolder.testMapFragment
                (fragment as OsmMapFragment2).run {
                    if (testMapFragment != null) {
                        notifyCameraPosition()
                        notifyMapSize()
                    }
                    TestMapHolder.testMapFragment?.placeMarker((binding.second as android.view.View).width / 2, getVerticalOffset())
                    true
                }
            }
        }
    }
}
