package com.google.android.gms.cloudmessaging

import android.os.Handler
import android.os.Looper
import debug.DebugFlags

/**
 * The app's own countdown timer (its shortened name files it under this package; it is no Play
 * services class). p_2(kind) addresses the single timer of that kind: a() arms it for b seconds
 * (60 when b is null), replacing the one armed before, calls c with the seconds left once a second
 * and d (a Runnable or a function) when they run out; c() stops it. Runs on the main looper.
 */
class p_2(private val kind: Int) {
    @JvmField
    var b: Int? = null
    @JvmField
    var c: Any? = null
    @JvmField
    var d: Any? = null

    fun a() {
        c()
        val timers = DebugFlags.current ?: HashMap<Int, Runnable>().also { DebugFlags.current = it }
        var left = b ?: 60
        val tick = c
        val finish = d
        val step = object : Runnable {
            override fun run() {
                if (timers[kind] !== this) return
                if (left <= 0) {
                    timers.remove(kind)
                    when (finish) {
                        is Runnable -> finish.run()
                        is Function0<*> -> finish.invoke()
                    }
                    return
                }
                @Suppress("UNCHECKED_CAST")
                (tick as? Function1<Int, Any?>)?.invoke(left)
                left--
                handler.postDelayed(this, 1000L)
            }
        }
        timers[kind] = step
        step.run()
    }

    fun c() {
        DebugFlags.current?.remove(kind)?.let { handler.removeCallbacks(it) }
    }

    private companion object {
        val handler = Handler(Looper.getMainLooper())
    }
}
