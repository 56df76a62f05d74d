package order

import app.order.GeocodingUseCaseImpl
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ClientAddress
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import requests.GeocodingRequest
import java.util.concurrent.TimeUnit

/**
 * The address search's steps on a GeocodingRequest (kind 0: the debounce, waiting the service's
 * delay for two characters or for more; kind 1: the search on the dispatch server, whose answer
 * is the list of found addresses). A blank query finds nothing and waits for nothing.
 */
class SearchFunction(private val useCase: GeocodingUseCaseImpl, private val kind: Int) : Function<Any, ObservableSource<Any>> {

    /**
     * The value must be a GeocodingRequest; anything else throws ClassCastException.
     */
    override fun apply(value: Any): ObservableSource<Any> {
        val request = value as GeocodingRequest
        return when (kind) {
            0 -> {
                // The delay is read on every request, so a changed geocoder setting applies from
                // the next keystroke.
                val delay = useCase.geocoder.value
                val millis = when {
                    // A blank query waits 0 ms, so a cleared field updates at once.
                    request.query.isBlank() -> 0L
                    // One or two characters wait the short delay; "abc" and longer queries wait
                    // the other one.
                    request.query.length <= 2 -> delay.twoCharsDelayMillis
                    else -> delay.threeAndMoreCharsDelayMillis
                }
                Observable.timer(millis, TimeUnit.MILLISECONDS).map { it as Any }
            }
            else -> {
                // A blank query gets an empty list without calling the server.
                if (request.query.isBlank()) {
                    Observable.just<Any>(emptyList<ClientAddress>())
                } else {
                    useCase.generalDataSource.remoteDataSourceImpl.api
                        .searchAddresses(request.query, request.lat, request.lon)
                        .map { found -> found.map { ClientAddress(it.toUiModel()) } as Any }
                        .toObservable()
                }
            }
        }
    }
}
