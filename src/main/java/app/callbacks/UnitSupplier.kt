package app.callbacks

import result.VoidResult

/**
 * Every call returns the same shared VoidResult instance.
 */
object UnitSupplier : () -> VoidResult {
    override fun invoke(): VoidResult {
        return VoidResult.INSTANCE
    }
}
