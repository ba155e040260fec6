/*
 * Runs the native crash check as background work. prepareParams stores a folder's absolute path
 * under one input key. performJob reads it back, passes it to the injected coworker and turns the
 * coworker's outcome into the work result.
 */
package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import java.io.File
import javax.inject.Inject
import mobi.garlavel.jobs.coworkers.CheckNativeCrashesCoworker
import mobi.garlavel.util.workmanager.AppInstallationNeededBaseWork

/**
 * Looks through the native crash dumps left in the crashes folder and reports the new ones.
 */
class CheckNativeCrashesWork(context: Context, workerParams: WorkerParameters) :
    AppInstallationNeededBaseWork(context, workerParams) {

    @Inject
    lateinit var mCoworker: CheckNativeCrashesCoworker

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result =
        mCoworker.doWork(params.getString(CRASHES_DIR)).toWorkResult()

    companion object {
        // Key shared by prepareParams and performJob; input built without it gives the coworker
        // null.
        private const val CRASHES_DIR = "crashes_dir"

        @JvmStatic
        fun prepareParams(crashesDir: File): Data =
            Data.Builder().putString(CRASHES_DIR, crashesDir.absolutePath).build()
    }
}
