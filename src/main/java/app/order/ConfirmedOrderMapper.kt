package app.order

import app.repository.ServiceAction
import com.gartebex.models.network.ConfirmedNetworkModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * type 0 marks first start and clears the saved addresses along with the start-work records. Any
 * other type clears only the start-work records. Either way the input model is passed on unchanged.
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
                ServiceAction(database, 1).run()
                ServiceAction(database, 0).run()
            }
                .toSingleDefault(client)

        } else {
            val client = t
            val database = owner.dataSource.databaseDataSourceImpl
            Completable.fromAction(ServiceAction(database, 0))
                .toSingleDefault(client)
        }
    }
}
