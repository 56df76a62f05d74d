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
    private val router: Router,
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
}
