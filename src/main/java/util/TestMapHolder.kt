package util

import lazy.Lazy2

/**
 * Each call makes a new Lazy2; nothing is shared between calls.
 */
object TestMapHolder {
    /** A value made on first use by the initializer. */
    @JvmStatic
    fun lazy(initializer: () -> Any?): Lazy2 = Lazy2(initializer)
}
