/*
 * One shared no-argument function that only returns Unit.
 */
package app.callbacks

import kotlin.Unit as VoidResult

object UnitSupplier : () -> VoidResult {
    override fun invoke(): VoidResult {
        return VoidResult
    }
}
