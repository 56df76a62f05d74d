package com.gartebex.ui.main.orderProcessing.destinationAddresses

import android.app.Application
import android.os.Looper
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.domain.usecases.ServiceUseCase
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.ClientAddress
import io.reactivex.rxjava3.core.Completable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.Router

/** Changing the stops of a running order: sent only when they changed, back on a failed send or none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProcessingDestinationAddressPresenterTest {
    private val home = ClientAddress(Address("Home"))
    private val work = ClientAddress(Address("Work"))
    /**
     * Ids of the orders passed to completeOrder, in call order.
     */
    private val completed = mutableListOf<Long>()
    private var exits = 0

    private fun presenter(stops: List<ClientAddress>): ProcessingDestinationAddressPresenter {
        // getAddressList answers the given stops; completeOrder always fails, after recording the
        // order id. Every other method answers null.
        val useCase = fake<OrderProcessingUseCase> { name, args ->
            when (name) {
                "getAddressList" -> ArrayList(stops)
                "completeOrder" -> Completable.error(IllegalStateException("refused")).also { completed += args!![0] as Long }
                else -> null
            }
        }
        // Both presenters in the test share this one exit counter.
        val router = object : Router() { override fun exit() { exits++ } }
        return ProcessingDestinationAddressPresenter(useCase, fake<OrderUseCase> { _, _ -> null }, fake<ServiceUseCase> { _, _ -> null }, router)
            .apply { orderId = 7; currentAddresses = arrayListOf(home, work) }
    }

    @Test
    fun stopsAreSentOnlyWhenChangedAndAFailedSendGoesBack() {
        presenter(listOf(home, work)).submitAddressesIfChanged()
        // Same stops in the same order as currentAddresses: nothing is sent, and the screen exits
        // at once.
        assertEquals(listOf(emptyList<Long>(), 1), listOf(completed.toList(), exits))

        // Reordered stops count as a change, so completeOrder is called with order 7.
        presenter(listOf(work, home)).submitAddressesIfChanged()
        assertEquals(listOf(7L), completed)
        // The exit after the failed send lands later on the main looper. Idle it for up to 5 s
        // until the second exit arrives.
        val end = System.currentTimeMillis() + 5000
        while (exits < 2 && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(2, exits)
    }

    /**
     * An interface instance whose every method is answered by name. args is null for methods
     * without parameters.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T
}
