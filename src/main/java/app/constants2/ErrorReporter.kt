/*
 * Acts as an RxJava Consumer that records each Throwable it receives with Crashlytics as a
 * non-fatal exception.
 */
package app.constants2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.functions.Consumer

object ErrorReporter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
    }

}
