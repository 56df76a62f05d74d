/*
 * Declares MapsView as a MapView that adds no members of its own.
 */
package com.gartebex.map

import com.gartebex.map.mapView.MapView

interface MapsView: MapView
