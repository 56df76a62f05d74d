package com.gartebex.ui.main.timePicker

import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.ui.OrderTime
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.terrakok.cicerone.Router
import java.lang.reflect.Proxy

class TimePickerPresenterTest {

    private var shown: LocalDateTime? = null
    private var refused = false
    private var scheduledMillis: Long? = null

    private fun attachedPresenter(orderTime: OrderTime): TimePickerPresenter {
        // Only getOrderTime and setStatusText are answered; any other call throws, so a new
        // use-case call fails the test.
        val orderUseCase = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderUseCase::class.java)) { _, method, args ->
            when (method.name) {
                "getOrderTime" -> orderTime
                "setStatusText" -> { scheduledMillis = (args[0] as String).toLong(); null }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as OrderUseCase
        return TimePickerPresenter(Router(), orderUseCase).apply {
            attachView(object : TimePickerView {
                override fun showIncorrectOrderDelayError() { refused = true }
                override fun showOrderTime(orderTime: LocalDateTime) { shown = orderTime }
                override fun hideKeyboard() = Unit
            })
        }
    }

    /**
     * Relies on attaching the view to show the order's time at once.
     */
    private fun shownTime(orderTime: OrderTime): LocalDateTime? {
        attachedPresenter(orderTime)
        return shown
    }

    @Test
    fun anAbsoluteOrderTimeIsShownToTheSecondAndAnyOtherStartsFromNow() {
        val at = LocalDateTime(2030, 5, 17, 14, 35, 20)
        // 999 ms past the second: the shown time drops them, so it equals the whole-second time.
        val millis = at.toDate().time + 999
        assertEquals(at, shownTime(OrderTime("absolute", millis.toString())))

        val before = LocalDateTime.now()
        // A relative time is shown as now, whatever its offset (here 600000 ms).
        val relative = shownTime(OrderTime("relative", "600000"))!!
        assertTrue(!relative.isBefore(before) && !relative.isAfter(LocalDateTime.now()))
    }

    @Test
    fun aTimeLessThanTenMinutesAheadIsRefusedAndALaterOneIsScheduled() {
        val presenter = attachedPresenter(OrderTime())
        val soon = LocalDateTime.now().plusMinutes(5)
        // Day 0 is today; five minutes ahead is under the ten-minute limit.
        presenter.onReady(0, soon.hourOfDay, soon.minuteOfHour)
        assertTrue(refused && scheduledMillis == null)

        // Day 1 at 9, 30 is tomorrow at 09:30:00.000.
        presenter.onReady(1, 9, 30)
        assertEquals(LocalDateTime.now().plusDays(1).withTime(9, 30, 0, 0).toDate().time, scheduledMillis)
    }
}
