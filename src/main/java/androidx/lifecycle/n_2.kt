package androidx.lifecycle

/**
 * The app's callback taking no argument, filed under this shortened name; the number is where it
 * is used (9: App's lazy holder, 10: the order prolongation's success). Neither value is read, so
 * it runs to no result.
 */
class n_2(val mode: Int) : () -> Unit {
    /**
     * Does nothing; the call site needs only a no-argument callback.
     */
    override fun invoke() {}
}
