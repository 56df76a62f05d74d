package handlers

/**
 * This is the geocoding screen's callbacks under a second name, and both aliases name one type.
 */
typealias ErrorCallback = app.geocoding.ui.GeocodingCallbacks
