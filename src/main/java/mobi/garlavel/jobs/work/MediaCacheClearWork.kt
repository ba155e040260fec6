/*
 * Background job that empties the media cache through MediaCacheManager and reports success;
 * mMediaCacheManager must be injected before performJob runs.
 */
package mobi.garlavel.jobs.work

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.util.workmanager.BaseWork

class MediaCacheClearWork(context: Context, workerParams: WorkerParameters) : BaseWork(context, workerParams) {

    @Inject
    lateinit var mMediaCacheManager: MediaCacheManager

    @WorkerThread
    override fun performJob(params: Data): ListenableWorker.Result {
        mMediaCacheManager.clear()
        // Success is returned whenever clear() returns, so this job never asks WorkManager for a
        // retry; an exception from clear() is not caught here.
        return ListenableWorker.Result.success()
    }

    companion object {
        const val TAG = "MediaCacheClearWork_TAG"
    }

}
