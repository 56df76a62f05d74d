package app.orderprocessing.state

import com.gartebex.ui.main.orderProcessing.OrderProcessingView
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order screen's view state: what a view that attaches later is shown. */
class OrderProcessingViewStateTest {

    @Test
    fun aViewAttachedLaterGetsEachKeptCallAndNotOnlyTheLastOfItsCommandClass() {
        val calls = mutableListOf<String>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderProcessingView::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> null.also { calls += method.name + args.orEmpty().toList() }
            }
        } as OrderProcessingView
        OrderProcessingViewState().run {
            showEta(4)
            showWaitTime(3)
            showCarsCount(2)
            attachView(view)
        }
        assertEquals(listOf("showEta[4]", "showWaitTime[3]", "showCarsCount[2]"), calls)
    }
}
