package com.gartebex.map.mapView

import app.map.TileSourceType
import app.map4.GeoPoint as b
import app.map4.Marker2 as a_2

/**
 * The test map's map: a point (GeoPoint) or a marker (Marker2) per call.
 */
interface MapView {
    fun addMarker(markerOptions: b)
    fun removeMarker(marker: b)
    fun moveCamera(update: a_2)
    fun animateCamera(update: a_2)
    fun showMessage(message: String)
    fun showError(message: String)
    fun setMapStyle(style: TileSourceType)
    fun hideMarkers()
    fun showAddress(address: String)
}
