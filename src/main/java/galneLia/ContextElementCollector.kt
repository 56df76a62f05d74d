/*
 * Writes each visited context element into the array, using the shared counter as the next write
 * index; the array must be large enough.
 */
package galneLia

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.jvm.internal.Ref.IntRef

class ContextElementCollector(val type: Array<CoroutineContext>, val counter: IntRef) : (Unit, Element) -> Unit {
  override fun invoke(p1: Unit, p2: Element): Unit {
    val index = counter.element++
    type[index] = p2
  }
}
