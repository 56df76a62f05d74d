/*
 * Callback contract through which a map pushes its events outward. The camera move and idle
 * callbacks carry the center location and a visible rectangle that may be null.
 */
package com.gartebex.ui.common.map.mapUtils

import android.location.Location
import com.gartebex.models.ui.VisibleRectangle

interface MapEventListener {
    fun onLocationRecieved(location: Location)
    fun onMapStopped()
    fun onCameraMoved(centerLocation: Location, visibleRectangle: VisibleRectangle?)
    fun onMapLoaded()
    fun onMapSizeChanged(width: Int, height: Int)
    fun onMapIdle(centerLocation: Location, visibleRectangle: VisibleRectangle?)
}
