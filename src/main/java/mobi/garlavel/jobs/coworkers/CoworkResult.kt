package mobi.garlavel.jobs.coworkers

import androidx.work.ListenableWorker

/**
 * What a coworker's run came to: done, or to be tried again later.
 */
sealed class CoworkResult {

    object Success : CoworkResult()

    object Retry : CoworkResult()

    fun toWorkResult(): ListenableWorker.Result = when (this) {
        Success -> ListenableWorker.Result.success()
        Retry -> ListenableWorker.Result.retry()
    }
}
