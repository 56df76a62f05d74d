package mapevents

import com.gartebex.map.mapView.MapView
import com.gartebex.map.utils.general.MapEventsListener
import com.gartebex.ui.main.testMap.TestMapFragment

/**
 * The test map screen while it is shown: it registers itself here on creation and resume, and the
 * map controller clears it on pause. The test map's maps and markers reach the screen through it.
 */
object TestMapHolder {
    @JvmField
    var mapEventsListener: MapEventsListener? = null

    /**
     * This is null when no listener is set or when the listener is another kind of
     * MapEventsListener.
     */
    val testMapFragment: TestMapFragment?
        get() = mapEventsListener as? TestMapFragment

    /** The map that the test screen's controller currently shows. */
    val mapView: MapView?
        get() = testMapFragment?.mapController?.mapView
}
