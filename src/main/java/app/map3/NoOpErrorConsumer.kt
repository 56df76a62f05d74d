package app.map3

import io.reactivex.rxjava3.functions.Consumer

/**
 * Mode is stored but has no effect; both shared instances behave the same.
 */
class NoOpErrorConsumer(val mode: Int) : Consumer<Throwable> {
    // The error is ignored in every mode.
    override fun accept(throwable: Throwable) {}

    companion object {
        /**
         * Shared instances that ignore errors.
         */
        @JvmField
        val DEFAULT_ERROR_HANDLER = NoOpErrorConsumer(0)
        @JvmField
        val ALT_ERROR_HANDLER = NoOpErrorConsumer(1)
    }
}
