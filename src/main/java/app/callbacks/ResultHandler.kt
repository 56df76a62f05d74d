/*
 * Single-argument callbacks that return Unit and otherwise do nothing. The kind fixed at
 * construction only decides whether the argument must be a Throwable.
 */
package app.callbacks

import kotlin.Unit as VoidResult

class ResultHandler(private val kind: Int) : (Any) -> VoidResult {

    override fun invoke(value: Any): VoidResult {
        return when (kind) {
            ERROR_KIND -> {
                // A value that is not a Throwable throws ClassCastException here.
                value as Throwable
                VoidResult
            }
            VALUE_KIND -> {
                VoidResult
            }
            else -> {
                // Kinds other than 0 and 1 accept any value.
                VoidResult
            }
        }
    }

    companion object {
        private const val ERROR_KIND = 0
        private const val VALUE_KIND = 1

        /** Accepts an error and ignores it. */
        val ERROR_HANDLER = ResultHandler(0)

        /** Accepts a value and ignores it. */
        val VALUE_HANDLER = ResultHandler(1)
    }

}
