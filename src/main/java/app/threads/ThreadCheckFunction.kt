/*
 * A function reference whose invoke reports a thread check chosen by kind. Kinds 0 and 1 test
 * whether the current thread's name starts with a given Firebase thread prefix. Any other kind
 * returns true when called off the main looper's thread.
 */
package app.threads

import android.os.Looper
import kotlin.jvm.internal.FunctionReference

class ThreadCheckFunction(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    // Selects which thread check this reference performs
    private val kind: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Boolean {
        return when (kind) {
            0 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
            1 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            else -> Looper.getMainLooper().isCurrentThread.not()
        }
    }
}
