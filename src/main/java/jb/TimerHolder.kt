package jb

import com.google.android.gms.cloudmessaging.p_2
import debug.DebugFlags

/** The timer started last (the app's one-per-kind timers, p_2). */
object TimerHolder {
    /**
     * This is null when DebugFlags.current is null, and a value of any other type throws
     * ClassCastException.
     */
    val timer: p_2?
        get() = DebugFlags.current as p_2?
}

/** Starts the timer again from its full length. */
fun p_2.start() = a()
