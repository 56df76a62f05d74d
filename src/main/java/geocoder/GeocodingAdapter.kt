package geocoder

/** The geocoding address list's adapter under the name the address tabs give it. */
typealias GeocodingAdapter = app.geocoding.ui.GeocodingAdapter
