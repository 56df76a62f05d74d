package domain

/** The geocoding use case, under the name whose lazy geocoding delays it builds. */
typealias OrderOptionsSearchPresenter = app.order.GeocodingUseCaseImpl
