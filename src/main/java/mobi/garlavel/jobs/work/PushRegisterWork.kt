/*
 * Registers a push token as background work, with a log entry at the start and at the finish.
 * getPersistableBundle writes an optional token and a from-FCM flag. performJob reads both back,
 * hands them with the work id to the coworker and returns the coworker's outcome as the work
 * result.
 */
package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.jobs.coworkers.PushRegisterCoworker
import mobi.garlavel.jobs.logs.PushRegisterLog
import mobi.garlavel.util.workmanager.AppInstallationNeededBaseWork

/**
 * Registers the push token on the server: the token given in the input, or, when there is none,
 * one asked from the push provider.
 */
class PushRegisterWork(context: Context, workerParams: WorkerParameters) :
    AppInstallationNeededBaseWork(context, workerParams) {

    @Inject
    lateinit var coworker: PushRegisterCoworker

    @Inject
    lateinit var pushRegisterLog: PushRegisterLog

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result {
        // The one id string goes to both log entries and to the coworker, so all three records
        // carry the same id.
        val idWorker = id.toString()
        val threadName = Thread.currentThread().name
        pushRegisterLog.logStart(idWorker, threadName)
        val token = params.getString(PUSH_TOKEN)
        // A bundle without the flag reads as false.
        val fromFcm = params.getBoolean(FROM_FCM, false)
        val result = coworker.doWork(applicationContext, token, fromFcm, idWorker).toWorkResult()
        // Reached only when doWork returns; a thrown exception skips the finish entry.
        pushRegisterLog.logFinish(result, idWorker, threadName)
        return result
    }

    companion object {
        private const val PUSH_TOKEN = "push_token"
        private const val FROM_FCM = "from_fcm"

        @JvmStatic
        fun getPersistableBundle(pushToken: String?, fromFcm: Boolean): Data =
            Data.Builder()
                .putString(PUSH_TOKEN, pushToken)
                .putBoolean(FROM_FCM, fromFcm)
                .build()
    }
}
