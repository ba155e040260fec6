/*
 * Cleans out a native crash directory and reports a crash event if it held anything new. doWork
 * deletes every entry in the directory. An entry that cannot be deleted is renamed with an
 * "_ignored" suffix. If any entry lacked that suffix, it builds a CrashLogEvent and hands it to
 * AppCrashedEventsProcessor on GlobalScope after a one-second delay. When the WebView analytics
 * flag is on, the event also carries counts taken from a stored prefs string and whether recent
 * process exits show a native crash and a WebView process exit together. Every return gives
 * Success.
 */
package mobi.garlavel.jobs.coworkers

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.text.TextUtils
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.SdkUtil
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.garlavel.analytics.logs.crash.CrashInfoCollector
import mobi.garlavel.analytics.logs.events.custom.CrashLogEvent
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.jobs.work.status.sender.AppCrashedEventsProcessor

class CheckNativeCrashesCoworker @Inject constructor(
    private val crashInfoCollector: CrashInfoCollector,
    private val appCrashedEventsProcessor: AppCrashedEventsProcessor,
    private val prefs: Prefs,
    private val activityManager: ActivityManager,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : Coworker {
    /**
     * Counts characters in the stored snapshot: clients is the number of '!' and major is '@'
     * count + 1 − '!' count. For example, "a@b!c" gives clients 1 and major 1 + 1 − 1 = 1. An
     * empty snapshot gives 0 for both.
     */
    private fun buildCrashLogEvent(): CrashLogEvent {
        val jsonData: String = prefs.getString("mobi.garlavel.app.Prefs.PREF_INVALIDATED_WEBVIEW_CLIENTS_SNAPSHOT", "")
        val webViewClientsCount = if (jsonData.isNotEmpty()) {
            jsonData.count { it == '!' }
        } else {
            0
        }
        val webViewMajorClientsCount = if (jsonData.isNotEmpty()) {
            jsonData.count { it == '@' } + 1 - webViewClientsCount
        } else {
            0
        }
        val isWebViewCrashHistory = hasWebViewCrashHistory()
        return crashInfoCollector.collectNativeCrashInfo(
            appFeaturesHelper.terminationApiParams.isEnabled,
            webViewMajorClientsCount, webViewClientsCount, isWebViewCrashHistory, jsonData
        )
    }

    /**
     * Passing null as the package asks for the caller's own package and pid 0 asks for all of its
     * processes, capped at LAST_APP_CRASH_HISTORY_SIZE records.
     */
    private fun hasWebViewCrashHistory(): Boolean {
        if (!SdkUtil.geR()) {
            return false
        }
        val historicalExitReasons = activityManager.getHistoricalProcessExitReasons(
            /* packageName = */ null,
            /* pid = */ 0,
            /* maxNum = */ LAST_APP_CRASH_HISTORY_SIZE
        )
        // This checks the size before ":Metrica" records are filtered out, so exitReasons below
        // may still hold only one record.
        if (historicalExitReasons.size < 2) {
            return false
        }
        val exitReasons = historicalExitReasons
            .filterNot { it.processName.endsWith(":Metrica") }
            .take(2)

        // Checking one of the last exits was caused by REASON_CRASH_NATIVE
        val hasLastNativeCrash = exitReasons.any { it.reason == ApplicationExitInfo.REASON_CRASH_NATIVE }
        if (!hasLastNativeCrash) {
            return false
        }

        // Checking one of the last processes was a webview and the exit was caused not by EXIT_SELF(1) or OTHER(13).
        val hasPreviousWebViewCrash = exitReasons.any {
            it.processName.startsWith("com.google.android.webview") &&
                it.reason != ApplicationExitInfo.REASON_EXIT_SELF &&
                it.reason != ApplicationExitInfo.REASON_OTHER
        }
        return hasPreviousWebViewCrash
    }

    private fun deleteFile(file: File): Boolean {
        return file.delete()
    }

    @WorkerThread
    fun doWork(dirName: String?): CoworkResult {
        // A null or empty path means there is nothing to scan.
        if (TextUtils.isEmpty(dirName)) {
            return CoworkResult.Success
        }
        val crashesDir = File(dirName)
        if (!crashesDir.isDirectory || !crashesDir.exists()) {
            return CoworkResult.Success
        }
        val dirsList = crashesDir.listFiles()
        if (dirsList.isNullOrEmpty()) {
            return CoworkResult.Success
        }

        // If dir contains something that was not processed yet
        var containsUnprocessedCrashes = false
        // Already-ignored files are still deleted when possible, but only files without the suffix
        // mark the run as having unprocessed crashes.
        dirsList.forEach { file: File ->

            // Checking for ignored crash file. If true then it was processed
            val isIgnoredCrashFile = file.absolutePath.endsWith("_ignored")
            if (!isIgnoredCrashFile) {
                containsUnprocessedCrashes = true
            }
            // A SecurityException is reported and counted as a failed delete, so the file still
            // falls through to the rename step.
            val deleted = try {
                deleteFile(file)
            } catch (ex: SecurityException) {
                Assert.fail(ex)
                false
            }

            // if failed to delete and not yet ignored
            if (!deleted && !isIgnoredCrashFile) {
                // The rename result is not checked. A file that can be neither deleted nor renamed
                // keeps its name and counts as unprocessed again on every later run.
                try {
                    val newFile = File(file.absolutePath + "_ignored")
                    file.renameTo(newFile)
                } catch (ex: SecurityException) {
                    Assert.fail(ex)
                }
            }
        }

        // if at least one crash file was not processed before
        if (containsUnprocessedCrashes) {
            // The event is built synchronously here. Only processing is deferred, so doWork
            // returns before process runs.
            val crashEvent: CrashLogEvent = if (appFeaturesHelper.terminationWebViewAnalyticsParams.isEnabled) {
                buildCrashLogEvent()
            } else {
                crashInfoCollector.collectNativeCrashInfo()
            }
            GlobalScope.launch {
                delay(1000)
                appCrashedEventsProcessor.process(crashEvent)
            }
        }
        return CoworkResult.Success
    }

    companion object {
        /**
         * Upper bound on exit records requested from ActivityManager.
         */
        private const val LAST_APP_CRASH_HISTORY_SIZE = 3
    }
}
