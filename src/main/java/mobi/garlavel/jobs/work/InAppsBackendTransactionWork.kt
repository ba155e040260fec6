/*
 * WorkManager job that reads a purchase string from its input Data, hands it to InAppCoworker and
 * converts the CoworkResult into a WorkManager result; getPersistableBundle builds that input
 * under the same private key.
 */
package mobi.garlavel.jobs.work

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.jobs.coworkers.CoworkResult
import mobi.garlavel.util.workmanager.AppInstallationNeededBaseWork
import org.json.JSONException

class InAppsBackendTransactionWork(context: Context, workerParams: WorkerParameters) :
        AppInstallationNeededBaseWork(context, workerParams) {

    @Inject
    lateinit var coworker: InAppCoworker

    @SuppressLint("CheckResult")
    @WorkerThread
    @Throws(JSONException::class)
    override fun performJob(params: Data): ListenableWorker.Result {
        // The input must come from getPersistableBundle; without the PURCHASE key, the !! throws
        // before the coworker runs.
        val purchase: String = params.getString(PURCHASE)!!
        val coworkResult: CoworkResult = coworker.doWork(purchase)
        return coworkResult.toWorkResult()
    }

    companion object {
        const val TAG = "InAppsBackendTransactionWork"

        private const val PURCHASE = "purchase"

        @JvmStatic
        fun getPersistableBundle(purchase: String): Data {
            return Data.Builder().putString(PURCHASE, purchase).build()
        }
    }

}
