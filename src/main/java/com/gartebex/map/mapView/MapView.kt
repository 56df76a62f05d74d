package com.gartebex.map.mapView

import m4.a_2
import m4.b

/**
 * Marker and camera operations take m4 types.
 */
interface MapView {
    fun addMarker(markerOptions: b)
    fun removeMarker(marker: b)
    fun moveCamera(update: a_2)
    fun animateCamera(update: a_2)
    fun showMessage(message: String)
    fun showError(message: String)
    /**
     * The style takes an n4 type.
     */
    fun setMapStyle(style: n4.a_2)
    fun hideMarkers()
    fun showAddress(address: String)
}
