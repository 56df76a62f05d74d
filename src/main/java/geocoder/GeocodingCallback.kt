package geocoder

/** The geocoding screen's callbacks (search results, errors, a loaded service) under the name its presenter gives them. */
typealias GeocodingCallback = app.geocoding.ui.GeocodingCallbacks
