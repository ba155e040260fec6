package mobi.garlavel.debugpanel

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.notifications.PublishNotifier
import mobi.garlavel.notifications.PushNotificationHandler
import mobi.garlavel.util.workmanager.AppInstallationNeededBaseWork

/**
 * Debug panel work: shows a featured push as if it came from the server.
 */
class NotificationWork(context: Context, workerParams: WorkerParameters) :
    AppInstallationNeededBaseWork(context, workerParams) {

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    /**
     * Set from outside by NotificationWorkHelper; this work does not read it.
     */
    var notificationSource: PublishNotifier? = null

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result {
        val data = hashMapOf(
            "t" to FEATURED_PUSH_TYPE,
            "title" to "Debug featured push",
            "text" to "Sent from the debug panel"
        )
        pushNotificationHandler.handlePushMessage(data, false)
        return ListenableWorker.Result.success()
    }

    private companion object {
        const val FEATURED_PUSH_TYPE = "10"
    }
}
