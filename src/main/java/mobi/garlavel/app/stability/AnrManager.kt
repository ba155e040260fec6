/*
 * On Android R and later, checks the app's recent process exits on a computation pool thread. If
 * one was an ANR newer than the last one reported, it saves that timestamp and raises a soft
 * assertion holding the main thread's part of the trace. The timestamp, kept in private
 * preferences, stops later launches from reporting the same exit again. The exitChecked flag
 * limits each instance to one scan.
 */
package mobi.garlavel.app.stability

import android.annotation.TargetApi
import android.app.Application
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.threads.BricksExecutors

@TargetApi(Build.VERSION_CODES.R)
class AnrManager(application: Application) {

    private val activityManager: ActivityManager =
        application.getSystemService(ActivityManager::class.java)!!

    private var exitChecked = false

    private val preferences =
        application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun scanExitTrace() {

        // Asks for at most three records for this package and any pid, which come newest first. It
        // removes records from processes whose name ends in the Metrica suffix and keeps the first
        // two left.
        val exitInfoList = activityManager.getHistoricalProcessExitReasons(
            CURRENT_PACKAGE,
            ALL_MATCHED_RECORDS,
            NUM_RECORDS
        ).filter {
            !it.processName.endsWith(YANDEX_PROCESS_METRICA_SUFFIX)
        }.take(2)

        findAnrExitInfo(exitInfoList)?.takeIf {
            // With the default of 0, the first ANR ever found is always reported.
            it.timestamp > preferences.getLong(LAST_ANR_TIMESTAMP_KEY, 0L)
        }?.let {
            // The timestamp is saved before the trace is read, so if no trace is found this exit
            // is still not checked again.
            preferences.edit().putLong(LAST_ANR_TIMESTAMP_KEY, it.timestamp).apply()
            // traceInputStream can be null when no trace was kept, and use() closes the reader
            // after reading.
            it.traceInputStream?.reader()?.use {
                it.readText()
            }?.let {
                // Thread dumps put thread names in quotes, so this finds where the main thread's
                // block starts and drops everything before it.
                val mainThreadTraceIndex = it.indexOf("\"$MAIN_THREAD_NAME\"")
                if (mainThreadTraceIndex > NOT_FOUND_INDEX) {
                    SoftAssert.fail(it.substring(mainThreadTraceIndex))
                }
            }
        }
    }

    private fun findAnrExitInfo(exitInfoList: List<ApplicationExitInfo>): ApplicationExitInfo? {
        exitInfoList.forEach {
            // Returns the first ANR in list order, which is the newer of the two records kept.
            if (it.reason == ApplicationExitInfo.REASON_ANR) {
                return it
            }
        }
        return null
    }

    fun checkLastAppExitReasonForAnr() {
        if (exitChecked) return
        exitChecked = true

        BricksExecutors.COMPUTATION_THREAD_POOL_EXECUTOR.submit {
            scanExitTrace()
        }
    }

    private companion object {
        const val NUM_RECORDS = 3
        const val NOT_FOUND_INDEX = -1
        const val MAIN_THREAD_NAME = "main"
        const val YANDEX_PROCESS_METRICA_SUFFIX = ":Metrica"
        const val PREFERENCES_NAME = "anr_manager"
        const val LAST_ANR_TIMESTAMP_KEY = "last_reported_anr_timestamp"
        /**
         * Passed as the pid, 0 matches every process of the package.
         */
        const val ALL_MATCHED_RECORDS = 0

        // null selects the calling app's own package
        private val CURRENT_PACKAGE = null
    }
}
