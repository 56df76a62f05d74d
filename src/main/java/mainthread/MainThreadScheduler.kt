package mainthread

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The Android main thread's scheduler. */
object MainThreadScheduler {
    /**
     * Each call asks AndroidSchedulers for the scheduler that posts work to the main looper.
     */
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}
