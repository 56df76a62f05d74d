package debug

/**
 * Holders the app's code checks before stopping a timer: [current] is the timer started last
 * (com.google.android.gms.cloudmessaging.p_2), null when none runs.
 */
object DebugFlags {
    @JvmField
    var current: Any? = null
}
