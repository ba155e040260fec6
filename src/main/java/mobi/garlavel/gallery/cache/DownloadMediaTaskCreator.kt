/*
 * Builds a download task for one cache entry, a video task or a plain media task chosen by
 * isVideo, configures it from the params and wraps its run in an Observable whose disposal cancels
 * the task. One HTTP client is created on first use and shared by all tasks.
 */
package mobi.garlavel.gallery.cache

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.http.OkHttpClientFactory
import mobi.garlavel.operation.download.MediaDownloadTask
import mobi.garlavel.operation.download.VideoDownloadTask
import okhttp3.OkHttpClient

@Singleton
class DownloadMediaTaskCreator @Inject constructor(
    okHttpClientFactory: OkHttpClientFactory,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) {
    private val httpClientLazy = lazy { okHttpClientFactory.contentClient() }

    private fun createDownloadResourceObservable(task: MediaDownloadTask<*>): Observable<DownloadResource<*>> =
        Observable.create { emitter -> runTask(task, emitter) }

    private fun runTask(task: MediaDownloadTask<*>, emitter: ObservableEmitter<DownloadResource<*>>) {
        // Registered before run so a dispose during the run reaches doCancel; the task reports its
        // results through the emitter.
        emitter.setCancellable { cancelTask(task) }
        task.emitter(emitter).run()
    }

    private fun cancelTask(task: MediaDownloadTask<*>) {
        task.doCancel()
    }

    private fun getHttpClient(): OkHttpClient = httpClientLazy.value

    fun <Result : Any> load(mediaCache: MediaCacheEntry, params: DownloadParams<Result>): Observable<DownloadResource<*>> {
        val task: MediaDownloadTask<Result> = if (params.downloadInfo.isVideo) {
            VideoDownloadTask(appFeaturesHelper)
        } else {
            MediaDownloadTask()
        }
        task.httpClient(getHttpClient())
        task.processOptions(params.downloadOptions)
        task.loadCacheTarget(mediaCache)
        task.fetch(params.isFetch)
        task.withUrl(params.downloadInfo.contentUrl)
        task.content(params.downloadInfo.contentId)
        // A missing cache file triggers resetCache first, and the task only starts after that
        // Completable finishes.
        return if (!mediaCache.cacheFile.exists()) {
            mediaCache.resetCache().andThen(createDownloadResourceObservable(task))
        } else {
            createDownloadResourceObservable(task)
        }
    }
}
