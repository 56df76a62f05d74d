/*
 * Reusable Rx stages selected by type code. In apply, type 0 maps network order models to UI
 * models, and any other type delays a Flowable's items by ten seconds on the computation
 * scheduler. accept logs a Throwable whatever the type. The companion exposes three shared
 * instances; ERROR_LOGGER and DELAY_TIMER both take the delay branch in apply, because only type 0
 * differs there.
 */
package app.splash

import com.gartebex.models.network.ShortOrderInfoNetworkModel
import com.gartebex.models.toUiModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.max

class SplashRxFunctions(private val type: Int) : Function<Any, Any>, Consumer<Any> {

    override fun apply(t: Any): Any {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val originalModels: List<ShortOrderInfoNetworkModel> = t as List<ShortOrderInfoNetworkModel>
                return originalModels.map { model -> model.toUiModel() }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val flowable = t as Flowable<Any>
                val unit = TimeUnit.SECONDS
                val scheduler = Schedulers.computation()
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                // ten seconds on the computation scheduler
                return flowable.delay(max(0L, 10L), unit, scheduler)
            }
        }
    }

    override fun accept(t: Any) {
        // Every instance logs the same way here, and an item that is not a Throwable throws
        // ClassCastException.
        Logger.error(t as Throwable)
    }

    companion object {
        @JvmField
        val ORDERS_MAPPER = SplashRxFunctions(0)
        @JvmField
        val ERROR_LOGGER = SplashRxFunctions(1)
        @JvmField
        val DELAY_TIMER = SplashRxFunctions(2)
    }
}
