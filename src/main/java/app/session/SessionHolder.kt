package app.session

import com.google.android.gms.cloudmessaging.p_2

/**
 * The wait before a new confirmation code may be asked for (timer type 0) while it runs, else null:
 * a code sent to the number a moment ago is still valid.
 */
object SessionHolder {
    val instance: p_2?
        get() = p_2.running(0)
}
