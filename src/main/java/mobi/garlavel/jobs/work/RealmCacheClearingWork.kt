package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import java.io.File
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.util.workmanager.BaseWork

/**
 * Deletes the files of the old Realm cache once, then marks it as done so the work is not
 * scheduled again.
 */
class RealmCacheClearingWork(context: Context, workerParams: WorkerParameters) : BaseWork(context, workerParams) {

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result {
        applicationContext.filesDir
            .listFiles { file: File -> file.name.endsWith(".realm") || file.name.contains(".realm.") }
            ?.forEach { it.deleteRecursively() }
        Prefs.instance().putBoolean(Prefs.PREF_REALM_CACHE_WAS_CLEARED, true)
        return ListenableWorker.Result.success()
    }
}
