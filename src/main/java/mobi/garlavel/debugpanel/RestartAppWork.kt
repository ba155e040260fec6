/*
 * Relaunches the app from background work by starting its own package's launcher intent with flags
 * that clear the existing task.
 */
package mobi.garlavel.debugpanel

import android.content.Context
import android.content.Intent
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import mobi.garlavel.util.workmanager.BaseWork

/**
 * Debug panel work: starts the app anew from its launcher screen, in a new task.
 */
class RestartAppWork(context: Context, workerParams: WorkerParameters) : BaseWork(context, workerParams) {

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result {
        // The intent is null when the package has no launcher activity, and the work then reports
        // failure.
        val intent = applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName)
            ?: return ListenableWorker.Result.failure()
        // NEW_TASK is required to start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        applicationContext.startActivity(intent)
        return ListenableWorker.Result.success()
    }
}
