/*
 * Turns a GPS position into a one-item RxJava publisher that emits it after timeoutMillis on the
 * computation scheduler. This matches the Function shape used to map each position to a delayed
 * stream.
 */
package app.map3

import com.gartebex.models.ui.GpsPosition
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.max

class GpsPositionTimeoutMapper(val timeoutMillis: Long) :
    Function<GpsPosition, Publisher<GpsPosition>> {
    override fun apply(position: GpsPosition): Publisher<GpsPosition> {
        // Источник с одним значением
        val source = Flowable.just(position)
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Negative timeouts are clamped to zero, so a timeout of -50 ms emits the position with no
        // delay.
        return source.delay(max(0L, timeoutMillis), unit, scheduler)
    }
}
