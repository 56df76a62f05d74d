package app.map4

/** A place on the test map. */
data class GeoPoint(val latitude: Double, val longitude: Double)
