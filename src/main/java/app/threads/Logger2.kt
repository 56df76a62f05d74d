package app.threads

import android.util.Log

/**
 * Crashlytics' thread checks (Crashlytics is not served): work that must run on its background or
 * blocking threads logs an error when it runs elsewhere.
 */
object Logger2 {
    fun checkBackgroundThread() = check("Firebase Background Thread #", "background")

    fun checkBlockingThread() = check("Firebase Blocking Thread #", "blocking")

    private fun check(prefix: String, kind: String) {
        val name = Thread.currentThread().name
        // This only logs, and the work still runs on the other thread. The check relies on the
        // thread name's prefix alone.
        if (!name.startsWith(prefix)) {
            Log.e("FirebaseCrashlytics", "Must be called on a $kind thread, was called on $name.")
        }
    }
}
