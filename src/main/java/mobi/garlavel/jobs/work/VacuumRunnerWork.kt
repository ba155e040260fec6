/*
 * Runs VACUUM on each database the app context lists, opening it before the statement and closing
 * it after. The work returns success once every listed database is done.
 */
package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import mobi.garlavel.util.workmanager.BaseWork

/**
 * Compacts the app's SQLite databases, which grow as rows are deleted.
 */
class VacuumRunnerWork(context: Context, workerParams: WorkerParameters) : BaseWork(context, workerParams) {

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result {
        // Journal, WAL and shared-memory side files are skipped; opening one by name would treat
        // it as a database of its own.
        applicationContext.databaseList()
            .filterNot { it.endsWith("-journal") || it.endsWith("-wal") || it.endsWith("-shm") }
            .forEach { name ->
                val database = applicationContext.openOrCreateDatabase(name, Context.MODE_PRIVATE, null)
                try {
                    database.execSQL("VACUUM")
                } finally {
                    database.close()
                }
            }
        return ListenableWorker.Result.success()
    }
}
