/*
 * Works as an RxJava mapper and error handler for order lists: an empty list clears the locally
 * stored orders, and an HTTP 400 error clears the current order.
 */
package app.order

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import retrofit2.HttpException

class OrderListHandler constructor(private val repository: OrderProcessor) : Function<List<ClientOrder?>, List<ClientOrder?>>,
    Consumer<Throwable> {

    override fun apply(clientOrders: List<ClientOrder?>): List<ClientOrder?> {
        if (clientOrders.isEmpty()) {
                repository.dataSource.localDataSource.orders.clearOrders()

        }
        return clientOrders
    }

    override fun accept(e: Throwable) {
        // Any other error is ignored.
        if (e is HttpException && e.code() == 400) {
            repository.clearOrder()
        }
    }

}
