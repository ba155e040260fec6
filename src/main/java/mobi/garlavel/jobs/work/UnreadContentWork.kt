/*
 * Sends the stored content ids in one blocking call on the worker thread. Completion gives
 * success; any exception is logged and answered with a retry.
 */
package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.gallery.unreadprogress.backend.ContentIdsSender
import mobi.garlavel.util.workmanager.AppInstallationNeededBaseWork
import timber.log.Timber

/**
 * Sends the ids of the content the user has seen, which are kept until the server took them.
 */
class UnreadContentWork(context: Context, workerParams: WorkerParameters) :
    AppInstallationNeededBaseWork(context, workerParams) {

    @Inject
    lateinit var contentIdsSender: ContentIdsSender

    @Inject
    lateinit var logsFacade: LogsFacade

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result =
        try {
            // ignoreElements drops what sendIds emits, and blockingAwait waits for completion and
            // rethrows an error, which the catch below turns into a retry.
            contentIdsSender.sendIds(false).ignoreElements().blockingAwait()
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "unread content ids not sent")
            ListenableWorker.Result.retry()
        }

    private companion object {
        /**
         * Tag for the warning logged when sending fails.
         */
        const val TAG = "UnreadContentWork"
    }
}
