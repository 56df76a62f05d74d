/*
 * Wraps a context so that the layout inflater service returns one lazily created LayoutInflater2
 * bound to this wrapper. Every other service comes from the base context.
 */
package allaNor

import android.content.Context
import android.content.ContextWrapper
import allaNor.internal.LayoutInflater2

internal class ViewPumpContextWrapper (
    base: Context,
    val viewPump: InterceptorChain
) : ContextWrapper(base) {

    val inflater = lazy(LazyThreadSafetyMode.NONE) { LayoutInflater2(this) }

    override fun getSystemService(service: String): Any? =
        when (service) {
            Context.LAYOUT_INFLATER_SERVICE -> inflater.value
            else -> super.getSystemService(service)
        }
}
