package com.google.android.gms.cloudmessaging

import android.os.Handler
import android.os.Looper
import debug.DebugFlags

/**
 * The app's one-per-kind timers, filed under this shortened name: p_2(kind) names the timer of
 * that kind, a() starts it (stopping the one of that kind that runs), c() stops it. It counts
 * [b] seconds (the kind's own length when null) on the main thread, hands each remaining second
 * to [c] and runs [d] (a Runnable or a function) when it reaches zero.
 * Kinds: 0 the wait before a new confirmation code may be asked for, 1 the fail screen's retry,
 * 2 the order's next poll (ten seconds, as the order screen sets it), 5 the wait before a code
 * may be asked for by a call.
 */
class p_2(private val kind: Int) {
    @JvmField var b: Int? = null
    @JvmField var c: ((Int) -> Any?)? = null
    @JvmField var d: Any? = null

    private var left = 0
    /**
     * The main looper runs c and d on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val step = object : Runnable {
        override fun run() {
            if (left > 0) {
                // Counts down before reporting. With b = 3, c gets 2, 1 and 0 one second apart,
                // and d runs with the 0.
                left--
                c?.invoke(left)
            }
            if (left > 0) {
                handler.postDelayed(this, 1000L)
            } else {
                running.remove(kind)
                if (DebugFlags.current === this@p_2) DebugFlags.current = null
                when (val action = d) {
                    is Runnable -> action.run()
                    is Function0<*> -> action.invoke()
                }
            }
        }
    }

    fun a() {
        c()
        // b wins over the kind's length. An unknown kind with no b gets 0 and ends at once.
        left = b ?: lengths[kind] ?: 0
        running[kind] = this
        DebugFlags.current = this
        // A timer with nothing left to count ends at once.
        if (left > 0) handler.postDelayed(step, 1000L) else handler.post(step)
    }

    fun c() {
        running.remove(kind)?.let {
            // Removing the pending step means a stopped timer never runs d.
            it.handler.removeCallbacks(it.step)
            if (DebugFlags.current === it) DebugFlags.current = null
        }
    }

    companion object {
        private val running = HashMap<Int, p_2>()
        private val lengths = mapOf(0 to 60, 1 to 10, 2 to 10, 5 to 120)
    }
}
