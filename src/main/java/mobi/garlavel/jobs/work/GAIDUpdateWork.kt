package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.jobs.coworkers.GAIDUpdateCoworker
import mobi.garlavel.util.workmanager.AppInstallationNeededBaseWork

/**
 * Reads the advertising id again and keeps what it says about ad tracking up to date.
 */
class GAIDUpdateWork(context: Context, workerParams: WorkerParameters) :
    AppInstallationNeededBaseWork(context, workerParams) {

    @Inject
    lateinit var coworker: GAIDUpdateCoworker

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result =
        coworker.doWork(applicationContext).toWorkResult()
}
