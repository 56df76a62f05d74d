package app.map3

import com.gartebex.models.ui.GpsPosition
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.flowable.k0_2
import io.reactivex.rxjava3.internal.operators.flowable.t_2
import j8.c_2
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.max

class GpsPositionTimeoutMapper(val timeoutMillis: Long) :
    Function<GpsPosition, c_2<GpsPosition>> {
    /**
     * Wraps the position in a single-value source delayed by timeoutMillis.
     */
    override fun apply(position: GpsPosition): c_2<GpsPosition> {
        // Источник с одним значением
        val source = k0_2(position)
        val unit = TimeUnit.MILLISECONDS
        val scheduler = e9.e.b_3
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Negative timeouts are clamped to zero, so -5 becomes 0 ms.
        return t_2(source, max(0L, timeoutMillis), unit, scheduler)
    }
}
