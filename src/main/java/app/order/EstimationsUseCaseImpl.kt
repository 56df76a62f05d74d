/*
 * Builds a price-estimation request from the current app state and preferences, sends it, and
 * passes each successful result on to observers. getEstimations collects the pickup and route
 * coordinates, the selected payment method, one tariff entry per requested id, an optional order
 * time and the pickup point id. It then calls the API, delays the answer by 100 ms and maps it to
 * a UI model. On success the mapped value goes into a BehaviorSubject, which observeEstimations
 * exposes as a Flowable that keeps only the newest item under backpressure.
 */
package app.order

import app.repository.CompositeDataSource
import com.gartebex.domain.usecases.EstimationsUseCase
import com.gartebex.models.network.ParamsOrderNetworkModel
import com.gartebex.models.network.TariffWithOptionsNetworkModel
import com.gartebex.models.toNetworkModel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class EstimationsUseCaseImpl(
    private val generalDataSource: CompositeDataSource
) : EstimationsUseCase {

    /**
     * Keeps the latest estimation, so a new subscriber gets it at once.
     */
    private val estimationsSubject = BehaviorSubject.create<Any>()
    private val estimationsFlowable: Flowable<Any> = estimationsSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun getEstimations(tariffIds: ArrayList<Long>): Single<*> {
        return if (tariffIds.isNotEmpty()) {
	        // Add pickup address coordinates
	        val pickupPoint = generalDataSource.appStateDataSourceImpl.pickupAddress?.address?.position?.toNetworkModel()
	        // The pickup point, when it has a position, is added first and so leads the route;
	        // without one the list starts with the destinations.
	        val points = ArrayList(listOfNotNull(pickupPoint))

            // Add route addresses coordinates
            val destinations = generalDataSource.appStateDataSourceImpl.historyItems
				.map { it.address.position }
				.mapNotNull { position -> position?.toNetworkModel() }
            points.addAll(destinations)

            val paymentMethod = generalDataSource.preferencesDataSourceImpl
                .selectedPaymentMethod
                .toNetworkModel()
            val tariffs = ArrayList<TariffWithOptionsNetworkModel>()

            tariffIds.forEach { tariffId ->
                val saved = generalDataSource.appStateDataSourceImpl.tariff

                // Extras are sent only for the tariff matching the saved one, as the ids of its
                // selected or mandatory extras. For example, ids [3, 7] with saved tariff 7 give
                // (3, null) and (7, those extra ids).
                val extraIds = if (tariffId == saved?.id) {
                    generalDataSource.appStateDataSourceImpl.tariff
                        ?.let { t ->
                            generalDataSource.appStateDataSourceImpl
                                .extras[t.id]
                                ?.let { extras -> ArrayList(extras.filter { it.isSelected || it.mandatory }.map { it.id }) }
                        }
                } else {
                    null
                }

                tariffs.add(TariffWithOptionsNetworkModel(tariffId, extraIds))
            }

            // A stored order time of "0" sends null; any other value is converted and sent.
            val requestTime = if (generalDataSource.appStateDataSourceImpl.orderTime.value == "0") {
                null
            } else {
                generalDataSource.appStateDataSourceImpl.orderTime.toNetworkModel()
            }
            val pickupPointId =
                generalDataSource.appStateDataSourceImpl.pickupAddress?.pickupPointId

            val model = ParamsOrderNetworkModel(
				paymentMethod,
				points,
				tariffs,
				requestTime,
				pickupPointId
			)

            // With no coordinates at all, the Single fails without calling the API.
            val estimations = if (model.route.isNotEmpty()) {
                generalDataSource.remoteDataSourceImpl.api.getEstimations(model)
                	.delay(100L, TimeUnit.MILLISECONDS)
                	.map(UiModelMapper.estimationMapper)

            } else {
                Single.error<Any>(Throwable("Route is empty"))
            }
            // The subject is updated only when the returned Single is subscribed and succeeds; an
            // error leaves the last value in place.
            estimations.doOnSuccess { estimationsSubject.onNext(it) }
        } else {
            // An empty id list fails at once, before any state is read.
            Single.error<Any>(Throwable("no tariffs for estimate"))
        }
    }

    override fun observeEstimations(): Flowable<Any> = estimationsFlowable
}
