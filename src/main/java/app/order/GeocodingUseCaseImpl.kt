package app.order

import app.repository.CompositeDataSource
import com.gartebex.domain.usecases.GeocodingUseCase
import com.gartebex.models.ui.GeocodingDelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.time.Duration

class GeocodingUseCaseImpl(
    val generalDataSource: CompositeDataSource
) : GeocodingUseCase {

    /**
     * Stays null until something assigns it.
     */
    var geocodingSubject: PublishSubject<Any>? = null

    val disposables = CompositeDisposable()

    /** The search request in flight, null when none runs. */
    var disposable: io.reactivex.rxjava3.disposables.Disposable? = null

    // Created lazily on first use, from the service's settings: 1000 ms for two characters and
    // 300 ms for more where they give none.
    val geocoder = lazy {
        val delay = generalDataSource.appStateDataSourceImpl.serviceModel.get().settings?.geocodingDelay
        GeocodingDelay(
            delay?.twoChars?.let { Duration.parse(it).inWholeMilliseconds } ?: 1000L,
            delay?.threeAndMoreChars?.let { Duration.parse(it).inWholeMilliseconds } ?: 300L
        )
    }
}
