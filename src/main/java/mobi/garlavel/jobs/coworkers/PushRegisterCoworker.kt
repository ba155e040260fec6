/*
 * Runs one blocking push-token registration attempt and turns its outcome into a CoworkResult.
 * doWork does nothing when the manager reports no registration is needed. Otherwise it blocks on
 * the worker's register stream. An emitted token goes through the success path (analytics, manager
 * update, log), and an error goes through the failure path. It then asks the manager again to
 * choose between Retry and Success.
 */
package mobi.garlavel.jobs.coworkers

import android.content.Context
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.SoftAssert
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.jobs.logs.PushRegisterLog
import mobi.garlavel.push.register.PushRegisterAnalytics
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.push.register.PushRegisterWorker

@Singleton
class PushRegisterCoworker @Inject constructor(
    private val worker: PushRegisterWorker,
    private val manager: PushRegisterManager,
    private val pushRegisterAnalytics: PushRegisterAnalytics,
    private val pushRegisterLog: PushRegisterLog
) : Coworker {

    /**
     * trackTokenState runs before manager.onUpdateSuccess, so its created-versus-updated check
     * sees the manager's state from before this success is recorded.
     */
    private fun onTokenRegisterSuccess(isFcm: Boolean, id: String, token: String) {
        trackTokenState(token, isFcm, id)
        manager.onUpdateSuccess(token)
        pushRegisterLog.logUpdateTokenStateSuccess(token, Thread.currentThread().name, id)
    }

    private fun onTokenRegisterError(isFcm: Boolean, id: String, exception: Throwable) {
        pushRegisterAnalytics.trackTokenUpdateJobFailed(exception.message ?: "Message is empty", isFcm)
        // IOExceptions are tracked and reported to the manager but not soft-asserted. Any other
        // exception is also sent to SoftAssert.
        if (exception !is IOException) {
            SoftAssert.fail(exception)
        }
        manager.onUpdateFailed()
        pushRegisterLog.logErrorRxChain(exception, Thread.currentThread().name, id)
    }

    private fun trackTokenState(token: String, isFcm: Boolean, id: String) {
        if (manager.hasNoTokenInStorage()) {
            pushRegisterAnalytics.trackTokenCreated(token, isFcm)
            pushRegisterLog.logTrackTokenCreated(token, Thread.currentThread().name, id)
        } else {
            pushRegisterAnalytics.trackTokenUpdated(token, isFcm)
            pushRegisterLog.logTrackTokenUpdated(token, Thread.currentThread().name, id)
        }
    }

    @WorkerThread
    fun doWork(context: Context, token: String?, fromFCM: Boolean, idWorker: String): CoworkResult {
        if (!manager.needRegister()) {
            return CoworkResult.Success
        }
        // blockingSubscribe runs both callbacks on the calling thread, so the thread names logged
        // are this worker thread.
        worker
            .register(context, token, fromFCM)
            .blockingSubscribe({ onTokenRegisterSuccess(fromFCM, idWorker, it) }, { onTokenRegisterError(fromFCM, idWorker, it) })
        // The result depends only on the manager's state after the callbacks, not on which
        // callback ran.
        return if (manager.needRegister()) {
            CoworkResult.Retry
        } else {
            CoworkResult.Success
        }
    }
}
