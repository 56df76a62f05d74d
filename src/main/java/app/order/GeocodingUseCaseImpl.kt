package app.order

import app.repository.CompositeDataSource
import com.gartebex.domain.usecases.GeocodingUseCase

class GeocodingUseCaseImpl(
    private val generalDataSource: CompositeDataSource
) : GeocodingUseCase {

    /**
     * Stays null until something assigns it.
     */
    var geocodingSubject: io.reactivex.rxjava3.subjects.d<Any>? = null

    private val disposables = k8.b(0)

    // Created lazily on first use
    private val geocoder = jb.d.p(a6.j_2(this, 16))
}
