/*
 * Schedules media downloads under a weight budget: each fetch or prefetch is queued with a video
 * or image weight and gets a shared observable that waits on a gate subject until the active
 * weights leave room under a limit set by connection quality. Fetches queue ahead of prefetches.
 * Every subscription start or finish rescans the queue and opens the next gate that fits, and all
 * four collections change only under the lock.
 */
package mobi.garlavel.gallery.cache

import android.util.ArrayMap
import androidx.annotation.CheckResult
import androidx.lifecycle.Observer
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.features.criterion.prefetch.PrefetchConfig
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.cache.MediaCacheException
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.util.cache.getCacheFileName
import mobi.garlavel.util.rx.GarlaVelSchedulers
import timber.log.Timber

@Singleton
class DownloadManager @Inject constructor(
    private val mediaCacheManager: MediaCacheManager,
    private val downloadMediaTaskCreator: DownloadMediaTaskCreator,
    contentDownloadConnectionObservable: ContentDownloadConnectionObservable,
    prefetchConfig: PrefetchConfig
) : IDownloadManager {

    companion object {
        private const val DOWNLOAD_TIMEOUT_MINUTES = 1L
        private const val DEFAULT_MAX_WEIGHT = 20
    }

    /**
     * Order is priority: fetches sit before prefetches, and takeNextReadySubject scans from the
     * front.
     */
    private val queuedDownloads = mutableListOf<DownloadQueueInfo>()
    // pending observers, which waiting for available download "slot"
    private val subjects = ArrayMap<String, Subject<DownloadResource<*>>>()
    // observables, which loads content or complete
    private val observables = ArrayMap<String, Observable<DownloadResource<*>>>()
    // map of current download tasks @tag -> weight, or "slots"
    private val activeConnectionWeights = ArrayMap<String, Int>()
    private val lock = Object()

    private val connectionQualityObserver = Observer<ConnectionQuality> { quality ->
        onConnectionQualityChanged(quality)
    }
    private val maxWeightSum = prefetchConfig.maxWeightSum
    private val maxPoorConnectionWeightSum = prefetchConfig.maxPoorConnectionWeightSum
    private val videoWeight = prefetchConfig.videoWeight
    private val imageWeight = prefetchConfig.imageWeight
    private var currentMaxWeight: Int = DEFAULT_MAX_WEIGHT

    init {
        contentDownloadConnectionObservable.connectionQuality.observeForever(connectionQualityObserver)
    }

    /**
     * The queue position comes from params.isFetch in enqueue, not from the type set here; only
     * the weight depends on isVideo.
     */
    override fun fetch(tag: String, params: DownloadParams<*>): Observable<DownloadResource<*>> =
        DownloadQueueInfo(tag, DownloadType.FETCH, weightFor(params.downloadInfo.isVideo))
            .let { queueInfo ->
                synchronized(lock) {
                    enqueue(queueInfo, params)
                }
            }

    override fun prefetch(tag: String, params: DownloadParams<*>): Observable<DownloadResource<*>> =
        DownloadQueueInfo(tag, DownloadType.PREFETCH, weightFor(params.downloadInfo.isVideo))
            .let { queueInfo ->
                synchronized(lock) {
                    enqueue(queueInfo, params)
                }
            }

    /**
     * Non-null only from enqueue until doFinally of that download, so callers can use it to join a
     * running load.
     */
    override fun getActiveLoading(tag: String): Observable<DownloadResource<*>>? {
        synchronized(lock) {
            return observables[tag]
        }
    }

    private fun enqueue(queueInfo: DownloadQueueInfo, params: DownloadParams<*>): Observable<DownloadResource<*>> {
        val tag = queueInfo.tag
        // A second enqueue of a tag that is still loading throws instead of joining.
        if (observables.containsKey(tag)) {
            throw IllegalArgumentException("Tag=$tag is already loading")
        }
        Timber.tag("ContentLoad").d("add to downloads ${queueInfo.tag}")
        if (queuedDownloads.any { it.tag == tag }) {
            return observables[tag] ?: Assert.fail("No active task for existing download")
                .let { Observable.empty() }
        }
        if (params.isFetch) {
            // Example: for [F1, P1, P2] indexOfLast FETCH is 0, so a new fetch lands at index 1,
            // giving [F1, F2, P1, P2]; with no fetch queued the index is -1 and it goes to the
            // front.
            val prefetchEndIndex = queuedDownloads.indexOfLast { it.type == DownloadType.FETCH }
            queuedDownloads.add(prefetchEndIndex + 1, queueInfo)
        } else {
            queuedDownloads.add(queueInfo)
        }

        val loadName = getCacheFileName(params.downloadInfo.contentId, params.downloadInfo.contentUrl)
        val mediaCache = mediaCacheManager.getOrCreateMediaCache(loadName)
        val contentId = params.downloadInfo.contentId
        // The subject never emits; concat waits on it and only moves on to cache preparation and
        // download once takeNextReadySubject hands it out and it is completed.
        val subject = BehaviorSubject.create<DownloadResource<*>>()
        val innerLoadHandler = InnerLoadHandler(queueInfo, mediaCache, CrashlyticsMediaLogger(contentId, tag))
        subjects[tag] = subject
        // The timeout also covers the wait for a slot and cache preparation: if nothing arrives
        // within one minute, a single cancel resource is emitted and the stream completes, which
        // runs doFinally and frees the place.
        val loadingObservable = Observable.concat(
            subject.observeOn(GarlaVelSchedulers.contentIO),
            prepareCache(mediaCache, params).toObservable(),
            downloadMediaTaskCreator.load(mediaCache, params as DownloadParams<Any>)
                .doOnEach(innerLoadHandler)
                .doOnSubscribe { innerLoadHandler.onSubscribe(it) }
        ).timeout(DOWNLOAD_TIMEOUT_MINUTES, TimeUnit.MINUTES, Observable.fromCallable { cancel() })
            .subscribeOn(GarlaVelSchedulers.contentIO)
            .startWith(DownloadResource.loading<Any>())
            .doOnSubscribe { disposable ->
                // execute next if there is place for it
                synchronized(lock) { takeNextReadySubject() }?.onComplete()
            }
            .doFinally {
                // to allow execution of other tasks
                synchronized(lock) {
                    removeFromQueue(tag)
                    takeNextReadySubject()
                }?.onComplete()
            }.replay(1).refCount(1)
        observables[tag] = loadingObservable
        return loadingObservable
    }

    private fun cancel(): DownloadResource<*> = DownloadResource.cancel<Any>()

    private fun onConnectionQualityChanged(quality: ConnectionQuality?) {
        // Null or any other value falls back to DEFAULT_MAX_WEIGHT. A new limit is only applied at
        // the next subscription or finish, since nothing here rescans the queue on change.
        currentMaxWeight = when (quality) {
            ConnectionQuality.POOR -> maxPoorConnectionWeightSum
            ConnectionQuality.NORMAL -> maxWeightSum
            else -> DEFAULT_MAX_WEIGHT
        }
    }

    private fun weightFor(isVideo: Boolean): Int = if (isVideo) videoWeight else imageWeight

    /**
     * A video counts as complete once the file exists; an image also needs the partial flag
     * cleared.
     */
    private fun isCacheComplete(entry: MediaCacheEntry, params: DownloadParams<*>): Boolean {
        return if (params.downloadInfo.isVideo) {
            entry.cacheFile.exists()
        } else {
            entry.cacheFile.exists() && !entry.isCachePartiallyDownloaded
        }
    }

    private fun needsCacheRepair(entry: MediaCacheEntry, params: DownloadParams<*>): Boolean {
        return if (params.downloadInfo.isVideo) {
            entry.downloadedSize > entry.finalSize
        } else {
            entry.isCachePartiallyDownloaded
        }
    }

    /**
     *  Create cache file or recreate it if container size is corrupted
     */
    private fun prepareCache(mediaCache: MediaCacheEntry, params: DownloadParams<*>): Completable {
        val restoreFinalSize = mediaCache.restoreFinalSize()
        if (isCacheComplete(mediaCache, params)) {
            return restoreFinalSize
        }
        // Example: an image file that exists but is partially downloaded is not complete and needs
        // repair, so the cache is reset and then the final size restored; a cache that needs no
        // repair has its file created first.
        return if (needsCacheRepair(mediaCache, params)) {
            if (params.downloadInfo.isVideo) {
                SoftAssert.fail("Media cache file is invalid")
            }
            mediaCache.resetCache()
        } else {
            mediaCache.createCacheFile()
        }.concatWith(restoreFinalSize)
    }

    private fun removeFromQueue(tag: String) {
        queuedDownloads.removeAll { it.tag == tag }
        subjects.remove(tag)
        observables.remove(tag)
        activeConnectionWeights.remove(tag)
        Timber.tag("ContentLoad").d("$tag is removing from list")
    }

    @CheckResult
    private fun takeNextReadySubject(): Subject<DownloadResource<*>>? {
        // take the first queued download which can be executed immediately
        val nextResource = queuedDownloads.firstOrNull {
            // Items whose subject is gone are already running and are skipped. Example with limit
            // 20 and active weights 10 and 6: a weight-5 item waits (21 > 20) while a later
            // weight-4 item starts.
            subjects.containsKey(it.tag) && activeConnectionWeights.values.sum() + it.weight <= currentMaxWeight
        }
        return nextResource?.let {
            // The weight is recorded under the lock so the next scan counts it; the caller must
            // complete the returned subject for the download to proceed.
            subjects.remove(it.tag)?.also { subject ->
                Assert.assertNull("Weight already exist", activeConnectionWeights.put(it.tag, it.weight))
                Timber.tag("ContentLoad").d("increaseTotalWeight: weight is ${it.weight}, tag - ${it.tag}.")
            }
        }
    }


    private data class DownloadQueueInfo(val tag: String, val type: DownloadType, val weight: Int)

    private enum class DownloadType {
        FETCH, // Load content which selected by user
        PREFETCH // Load content which not selected by user
    }

    /**
     * Attached to the task stream through doOnEach; it logs, forwards source details and errors to
     * the media logger and resets the cache on a MediaCacheException. doOnEach does not deliver
     * onSubscribe, so enqueue calls it from doOnSubscribe.
     */
    private inner class InnerLoadHandler(
        private val downloadQueueInfo: DownloadQueueInfo,
        private val mediaCache: MediaCacheEntry,
        private val crashlyticsMediaLogger: CrashlyticsMediaLogger
    ) : io.reactivex.Observer<DownloadResource<*>> {

        override fun onComplete() {
            Timber.tag("ContentLoad").d("onComplete - ${downloadQueueInfo.tag}")
        }

        override fun onSubscribe(d: Disposable) {
            Timber.tag("ContentLoad").d("onSubscribe - ${downloadQueueInfo.tag}")
        }

        override fun onNext(result: DownloadResource<*>) {
            Timber.tag("ContentLoad").d("onNext, status ${result.status} - ${downloadQueueInfo.tag}")
            SoftAssert.assertTrue("info is not found, ${result.status}", getActiveLoading(downloadQueueInfo.tag) != null)
            when (result.status!!) {
                DownloadStatus.SOURCE_KNOWN -> crashlyticsMediaLogger.onEvent(result.extra.orEmpty())
                DownloadStatus.ERROR -> {
                    // The reset runs on diskIO, separate from this stream, so disposing the
                    // download does not stop it.
                    if (result.error is MediaCacheException) {
                        // Partially downloaded cache is corrupted, it must be reset
                        mediaCache.resetCache().subscribeOn(GarlaVelSchedulers.diskIO).subscribe()
                    }
                    crashlyticsMediaLogger.onError(result.error)
                }
                else -> Unit
            }
        }

        override fun onError(throwable: Throwable) {
            Timber.tag("ContentLoad").d("onError, error ${throwable.message} - ${downloadQueueInfo.tag}")
            crashlyticsMediaLogger.onError(throwable)
        }
    }
}
