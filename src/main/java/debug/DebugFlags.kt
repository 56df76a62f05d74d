package debug

/**
 * Shared state of the app's timers (com.google.android.gms.cloudmessaging.p_2): the armed timers
 * by kind, null until the first timer is armed. Callers test it before stopping a timer.
 */
object DebugFlags {
    @JvmField
    var current: HashMap<Int, Runnable>? = null
}
