package adapters

/** The geocoding address list's adapter under the name the geocoding screen gives it. */
typealias GeocodingAdapter = app.geocoding.ui.GeocodingAdapter
