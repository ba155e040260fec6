package mobi.garlavel.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Tells the app's main process from its helper processes (the ones declared with
 * android:process), which share the Application class but must not start the whole app.
 */
object ProcessTypeProvider {

    @Volatile
    private var processName: String? = null

    @JvmStatic
    fun isMainProcess(context: Context): Boolean =
        getProcessName(context).let { it == null || it == context.packageName }

    /**
     * Null when the name cannot be found out.
     */
    @JvmStatic
    fun getProcessName(context: Context): String? {
        processName?.let { return it }
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val pid = Process.myPid()
            activityManager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        }
        processName = name
        return name
    }
}
