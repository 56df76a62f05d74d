/*
 * Logs through one of two paths chosen by mode. Mode 0 relays each public call to every logger in
 * LoggerRegistry, and any other mode hands the call to logWithLevel. logWithLevel consumes the
 * calling thread's tag, builds the message text and reports only ERROR-level entries to
 * Crashlytics.
 */
package logging

import android.util.Log
import app.crashlytics.CrashlyticsComponent
import com.google.firebase.crashlytics.internal.common.p_2
import java.io.PrintWriter
import java.io.StringWriter

// Mode 0 forwards every call to the registered loggers; any other mode reports errors to Crashlytics.
class CrashlyticsLogger(val mode: Int) {

    /**
     * Holds a per-thread tag that the next logWithLevel call on the same thread reads and removes.
     */
    val currentTag: ThreadLocal<String?> = ThreadLocal()

    fun logDebugException(tr: NumberFormatException?) {
        when (mode) {
            0 -> for (logger in LoggerRegistry.loggers) {
                logger.logDebugException(tr)
            }
            else -> logWithLevel(Log.DEBUG, tr, null)
        }
    }

    fun logError(msg: String?, vararg args: Any?) {
        when (mode) {
            0 -> for (logger in LoggerRegistry.loggers) {
                logger.logError(msg, *args)
            }
            else -> logWithLevel(Log.ERROR, null, msg, *args)
        }
    }

    fun logErrorThrowable(tr: Throwable?) {
        when (mode) {
            0 -> for (logger in LoggerRegistry.loggers) {
                logger.logErrorThrowable(tr)
            }
            else -> logWithLevel(Log.ERROR, tr, null)
        }
    }

    fun logWithLevel(level: Int, tr: Throwable?, msg: String?, vararg args: Any?) {
        val toWrite = currentTag.get()
        if (toWrite != null) {
            currentTag.remove()
        }
        // The text is the formatted message plus the stack trace on a new line; for example,
        // "x=%d" with 5 gives "x=5". With no message and no throwable nothing is logged, though
        // the tag has already been cleared.
        val msgToWrite = if (msg != null && msg.isNotEmpty()) {
            var s: String = msg
            if (args.isNotEmpty()) {
                s = String.format(s, *args)
            }
            if (tr != null) {
                val sw = StringWriter(256)
                val pw = PrintWriter(sw, false)
                tr.printStackTrace(pw)
                pw.flush()
                s = "$s\n${sw.toString()}"
            }
            s
        } else if (tr != null) {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            tr.printStackTrace(pw)
            pw.flush()
            sw.toString()
        } else {
            return
        }
        when (mode) {
            0 -> throw AssertionError()
            else -> if (level == Log.ERROR) {
                // Without a throwable, a RuntimeException is created. Its message is "TAG: " plus
                // the tag when one was set, which replaces the built text.
                val toReport = tr ?: RuntimeException(if (toWrite != null) "TAG: $toWrite\n" else msgToWrite)
                val core = CrashlyticsComponent.getInstance().controller
                core.o.a.a(p_2(core, toReport))
            }
        }
    }
}
