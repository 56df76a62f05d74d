package callbacks

import timber.log.Timber

/**
 * A request's callback whose result needs nothing more: a failure is logged, a value is taken as
 * it is; kind tells the call sites apart in the log.
 */
class IndexedFunction1(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Values that are not a Throwable, including null, are ignored.
        if (value is Throwable) Timber.e(value, "request %d failed", kind)
    }
}
