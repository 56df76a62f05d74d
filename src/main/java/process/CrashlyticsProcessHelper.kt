/*
 * Writes Crashlytics-tagged log lines filtered by level and describes the app's running processes.
 * The log methods write only when isLoggable allows their level. getCurrentProcess searches the
 * same-uid processes reported by ActivityManager for its own pid. If none matches, it builds an
 * entry from the platform process name, with importance 0 and the default flag false.
 */
package process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import report.ProcessInfo
import report.ProcessInfoBuilder
import report.ProcessInfoData

class CrashlyticsProcessHelper : NativeSessionFileProvider, RolloutsStateSubscriber {

    fun logWarning(msg: String?, tr: Exception?) {
        if (this.isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, tr)
        }
    }

    fun logVerbose(msg: String?) {
        if (this.isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    fun logDebug(msg: String?) {
        if (this.isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    fun isLoggable(level: Int): Boolean {
        // INFO and above always pass; for example, WARN (5) is always written, while DEBUG (3)
        // needs the tag's platform log level to allow it.
        return level >= Log.INFO || Log.isLoggable("FirebaseCrashlytics", level)
    }

    companion object {
        val shared = CrashlyticsProcessHelper()
        val fallback = CrashlyticsProcessHelper()
    }

    fun getCurrentProcess(context: Context): ProcessInfo {
        val pid = Process.myPid()
        val processInfos = getAppProcesses(context)
        // Every entry is cast to ProcessInfoData, so any other ProcessInfo type here would throw.
        val currentProcessInfo = processInfos.firstOrNull { (it as ProcessInfoData).pid == pid }
        if (currentProcessInfo == null) {
            // API 34 and up uses Process.myProcessName, and 28 to 33 uses
            // Application.getProcessName with null becoming an empty name. Older versions get an
            // empty name.
            val processName =
                if (Build.VERSION.SDK_INT > 33) Process.myProcessName()
                else if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() ?: ""
                else ""
            return createProcessInfo(processName, pid)
        }
        return currentProcessInfo
    }

    fun getAppProcesses(context: Context): List<ProcessInfo> {
        val appUid = context.applicationInfo.uid
        val appProcessName = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null list yields no entries, which sends
        // getCurrentProcess to its fallback.
        val appProcesses = am?.runningAppProcesses ?: emptyList()
        return appProcesses
            .filter { it.uid == appUid }
            .map { info ->
                createProcessInfo(
                    info.processName ?: throw NullPointerException("Null processName"),
                    info.pid,
                    info.importance,
                    info.processName == appProcessName
                )
            }
    }

    private fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessInfo {
        val builder = ProcessInfoBuilder()
        builder.processName = processName
        builder.pid = pid
        builder.importance = importance
        builder.isDefaultProcess = isDefaultProcess
        // marks pid, importance and the default flag as set
        builder.setFlags = (builder.setFlags.toInt() or 1 or 2 or 4).toByte()
        return builder.build()
    }
}
