package mobi.garlavel.util.workmanager

import android.content.Context
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.app.installation.AppInstallationManager

/**
 * A work that talks to the backend and so needs an installation id the backend accepted: it
 * waits for that id before it runs.
 */
abstract class AppInstallationNeededBaseWork(context: Context, workerParams: WorkerParameters) :
    BaseWork(context, workerParams) {

    @Inject
    lateinit var appInstallationManager: AppInstallationManager

    override fun awaitReady() {
        appInstallationManager.acceptedInstallationRx.blockingFirst()
    }
}
