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

    private fun shownTime(orderTime: OrderTime): LocalDateTime? {
        val orderUseCase = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderUseCase::class.java)) { _, method, _ ->
            if (method.name == "getOrderTime") orderTime else throw UnsupportedOperationException(method.name)
        } as OrderUseCase
        var shown: LocalDateTime? = null
        TimePickerPresenter(Router(), orderUseCase).attachView(object : TimePickerView {
            override fun showIncorrectOrderDelayError() = Unit
            override fun showOrderTime(orderTime: LocalDateTime) { shown = orderTime }
            override fun hideKeyboard() = Unit
        })
        return shown
    }

    @Test
    fun anAbsoluteOrderTimeIsShownToTheSecondAndAnyOtherStartsFromNow() {
        val at = LocalDateTime(2030, 5, 17, 14, 35, 20)
        val millis = at.toDate().time + 999
        assertEquals(at, shownTime(OrderTime("absolute", millis.toString())))

        val before = LocalDateTime.now()
        val relative = shownTime(OrderTime("relative", "600000"))!!
        assertTrue(!relative.isBefore(before) && !relative.isAfter(LocalDateTime.now()))
    }
}
