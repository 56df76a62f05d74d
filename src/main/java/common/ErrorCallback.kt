package common

import timber.log.Timber

/** The error side of a request whose failure is only logged; kind tells the call sites apart. */
open class ErrorCallback(val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The error is logged and not rethrown, so the caller carries on.
        Timber.e(error, "request %d failed", kind)
    }
}
