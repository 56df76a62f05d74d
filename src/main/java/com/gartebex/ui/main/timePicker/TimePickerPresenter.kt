package com.gartebex.ui.main.timePicker

import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import org.joda.time.Instant
import org.joda.time.LocalDateTime
import ru.terrakok.cicerone.Router
import java.util.Calendar

@InjectViewState
class TimePickerPresenter(
    val router: Router,
    private val orderUseCase: OrderUseCase
 ) : BasePresenter<TimePickerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only an "absolute" order time carries a usable millisecond value; any other type falls
        // back to now.
        val savedOrderTimeCreatedAtMillis = if (orderUseCase.orderTime.type == "absolute") orderUseCase.orderTime.value else null

        val now = Calendar.getInstance().time
        // Millis are cut down to whole seconds, so sub-second precision is lost.
        val savedOrderTimeCreatedAt = if (savedOrderTimeCreatedAtMillis!=null && savedOrderTimeCreatedAtMillis.isNotEmpty()) {Instant.ofEpochSecond(savedOrderTimeCreatedAtMillis.toLong() / 1000).toDate()} else {now}
        // Converted in the device's default time zone; an empty or missing value uses the current
        // time.
        val orderTime = if (savedOrderTimeCreatedAtMillis!=null && savedOrderTimeCreatedAtMillis.isNotEmpty()) {LocalDateTime.fromDateFields(savedOrderTimeCreatedAt)} else {LocalDateTime.now()}
        viewState.showOrderTime(orderTime)
    }

    /**
     * The picked time is the day offset from today (0 today, 1 tomorrow...) at hour:minute. One
     * earlier than ORDER_DELAY_MINUTES from now is refused; any other becomes the order time.
     */
    fun onReady(dayOffset: Int, hour: Int, minute: Int) {
        val picked = LocalDateTime.now().plusDays(dayOffset).withTime(hour, minute, 0, 0)
        if (picked.isBefore(LocalDateTime.now().plusMinutes(ORDER_DELAY_MINUTES))) {
            viewState.showIncorrectOrderDelayError()
            return
        }
        orderUseCase.setStatusText(picked.toDate().time.toString())
        router.exit()
    }

    companion object {
        /** The shortest delay of a scheduled order, as the picker's info text tells (10). */
        const val ORDER_DELAY_MINUTES = 10
    }
}
