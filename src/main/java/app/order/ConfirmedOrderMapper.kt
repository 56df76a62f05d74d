package app.order

import com.gartebex.models.network.ConfirmedNetworkModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * type 0 marks first start and clears the credentials along with the saved service. Any other type
 * clears only the service. Either way the input model is passed on unchanged.
 */
class ConfirmedOrderMapper(private val type: Int, private val owner: RegistrationUseCaseImpl): Function<ConfirmedNetworkModel, Single<ConfirmedNetworkModel>> {
    override fun apply(t: ConfirmedNetworkModel): Single<ConfirmedNetworkModel> {
        return if (type==0) {
            val client = t
            // This runs when apply is called, while the database clearing waits until the Single
            // is subscribed.
            owner.dataSource.markFirstAppStart()
            val database = owner.dataSource.databaseDataSourceImpl
            Completable.fromAction {
                database.clearCredentials()
                database.saveService(null)
            }
                .toSingleDefault(client)

        } else {
            val client = t
            val database = owner.dataSource.databaseDataSourceImpl
            Completable.fromAction { database.saveService(null) }
                .toSingleDefault(client)
        }
    }
}
