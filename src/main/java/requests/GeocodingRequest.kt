package requests

/**
 * One address search: the typed text and the position the results should lie near (null when
 * there is none).
 */
data class GeocodingRequest(val query: String, val lat: Double?, val lon: Double?)
