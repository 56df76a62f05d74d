package com.google.android.gms.cloudmessaging

import android.os.Handler
import android.os.Looper
import debug.DebugFlags

/**
 * The app's own timers (filed under this package by the build the sources come from; not Play
 * services' cloud messaging). p_2(type) names the timer of that type: a() starts it, stopping the
 * one of the same type that still runs, and c() stops it. A timer counts down b seconds (its type's
 * default when b is null), hands the seconds left to c after each second and runs d at zero.
 * Callers that repeat re-arm the timer from d. DebugFlags.current holds the timer started last
 * while it runs.
 */
class p_2(val type: Int) {
    var b: Int? = null
    var c: Any? = null
    var d: Any? = null

    private var left = 0

    private val tick = object : Runnable {
        override fun run() {
            left--
            if (left > 0) {
                @Suppress("UNCHECKED_CAST")
                (c as? Function1<Int, Any?>)?.invoke(left)
                handler.postDelayed(this, 1000)
                return
            }
            synchronized(running) {
                if (running[type] === this@p_2) running.remove(type)
                if (DebugFlags.current === this@p_2) DebugFlags.current = null
            }
            when (val action = d) {
                is Runnable -> action.run()
                is Function0<*> -> action.invoke()
            }
        }
    }

    fun a() {
        synchronized(running) {
            running.put(type, this)?.let { handler.removeCallbacks(it.tick) }
            DebugFlags.current = this
        }
        left = b ?: defaultSeconds(type)
        handler.postDelayed(tick, 1000)
    }

    fun c() {
        synchronized(running) {
            running.remove(type)?.let {
                handler.removeCallbacks(it.tick)
                if (DebugFlags.current === it) DebugFlags.current = null
            }
        }
    }

    companion object {
        private val handler = Handler(Looper.getMainLooper())
        private val running = HashMap<Int, p_2>()

        /** The timer of this type while it runs, else null. */
        fun running(type: Int): p_2? = synchronized(running) { running[type] }

        // 0: the wait before a new confirmation code may be asked for (the confirmation screen
        // starts at 60 s); 5: the wait before the code may be asked for by a call; the others
        // repeat requests (order state, position report, map) every few seconds.
        private fun defaultSeconds(type: Int): Int = when (type) {
            0 -> 60
            5 -> 30
            else -> 5
        }
    }
}
