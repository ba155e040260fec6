package mobi.garlavel.safenet

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import mobi.garlavel.util.workmanager.AppInstallationNeededBaseWork
import timber.log.Timber

/**
 * Device attestation work. The attestation client library (SafetyNet) is not served to this
 * build, so the work has no attestation to ask for: it logs that and ends as failed, which
 * WorkManager does not retry.
 */
class SafetyNetWork(context: Context, workerParams: WorkerParameters) :
    AppInstallationNeededBaseWork(context, workerParams) {

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result {
        Timber.tag(TAG).w("attestation is not available in this build")
        return ListenableWorker.Result.failure()
    }

    companion object {
        const val TAG = "SafetyNetWork.TAG"
    }
}
