/*
 * Downloads content into its own media cache entry, then copies the finished cache file into a new
 * video or image file while reporting progress. saveContent pins the cache entry so it is kept,
 * starts the fetcher, and joins two streams. One stream carries downloaded-size updates from a
 * listener on the cache entry. The other carries the fetch result, which becomes a Uri once
 * copying is done. The pin is released when the copy step ends, and progress is written into one
 * shared ContentSavingProgressData that is copied on each emission.
 */
package mobi.garlavel.social.share.video.model.service

import android.content.Context
import android.net.Uri

import co.`milavia`.bricks.extras.utils.FileUtils
import co.`milavia`.bricks.extras.utils.InformationUnit

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.io.File
import java.io.OutputStream

import javax.inject.Inject
import javax.inject.Named

import mobi.garlavel.arch.model.Repository
import mobi.garlavel.cache.MediaCacheEntry
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.gallery.cache.DownloadStatus
import mobi.garlavel.gallery.download.IFetcher
import mobi.garlavel.messenger.ui.utils.UrlUtils
import mobi.garlavel.operation.download.CancelException
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.video.model.entities.ContentSavingProgressData
import mobi.garlavel.social.share.video.model.entities.ProgressData
import mobi.garlavel.storage.Copier
import mobi.garlavel.storage.FilesManipulator
import mobi.garlavel.util.ContentUtils
import mobi.garlavel.util.cache.getCacheFileName
import mobi.garlavel.util.rx.GarlaVelSchedulers

class ContentCopier @Inject constructor(
    private val context: Context,
    @param:Named("gallery_content_fetcher") private val contentFetcher: IFetcher,
    private val mediaCacheManager: MediaCacheManager,
    private val filesManipulator: FilesManipulator
) : Repository {

    /**
     * Only the file's input stream is closed here; the destination stream is not closed by this
     * method.
     */
    private fun copyStream(file: File, stream: OutputStream) {
        file.inputStream().use {
            it.copyTo(stream)
        }
    }

    private fun buildDestinationFileName(mediaCacheEntry: MediaCacheEntry, contentLoadUrl: String, contentType: String): String {
        val fileIdWithExtension = mediaCacheEntry.cacheFile.name
        return UrlUtils.urlToFileName(contentLoadUrl, fileIdWithExtension) + FileUtils.getExtension(contentLoadUrl)
    }

    /**
     * With eventsBufferSize 10, updates are grouped ten at a time and only the last value of each
     * group is passed on, so one emission stands for ten size events.
     */
    private fun observeDownloadedSizeChanges(mediaCacheEntry: MediaCacheEntry, eventsBufferSize: Int): Observable<Long> =
        if (mediaCacheEntry.downloadedSize == mediaCacheEntry.finalSize && mediaCacheEntry.finalSize != 0L) {
            Observable.just(mediaCacheEntry.finalSize)
        } else {
            // Kept outside create so doFinally can unregister the listener on completion, error or
            // disposal.
            var listener: MediaCacheEntry.MediaCacheListener? = null
            Observable.create<Long> { emitter ->
                listener = object : MediaCacheEntry.MediaCacheListener {
                    fun emitSizeChange() {
                        emitter.onNext(mediaCacheEntry.downloadedSize)
                        if (mediaCacheEntry.downloadedSize == mediaCacheEntry.finalSize) {
                            emitter.onComplete()
                        }
                    }

                    override fun onFinalSizeChanged(finalSize: Long) {
                        emitSizeChange()
                    }

                    override fun onSizeChanged(delta: Long) {
                        emitSizeChange()
                    }
                }
                listener?.let { mediaCacheEntry.addMediaCacheListener(it) }
            }
                .doFinally {
                    listener?.let { mediaCacheEntry.removeMediaSizeListener(it) }
                }
                .buffer(eventsBufferSize)
                .filter { it.isNotEmpty() }
                .map { it.last() }
        }

    fun saveContent(contentId: String, contentSize: GarlaVel.ContentSize, contentLoadUrl: String, contentType: String): Observable<ProgressData> {
        // Saved content uses its own cache key, separate from the regular content key
        val loadContentId = "${contentId}_sv"
        val contentCacheFileName = getCacheFileName(loadContentId, contentLoadUrl)
        val mediaCacheEntry = mediaCacheManager.getOrCreateMediaCache(contentCacheFileName)
        // Pinned so the cache manager keeps this file while the download and copy run; the
        // doFinally of the copy step unpins it.
        mediaCacheManager.addUnremovable(mediaCacheEntry.cacheFile.name)

        val destinationFileName = buildDestinationFileName(mediaCacheEntry, contentLoadUrl, contentType)

        val result = ContentSavingProgressData(contentId)
        val loadObservable = contentFetcher.fetch(IFetcher.Params(loadContentId, contentSize, contentLoadUrl, contentType, false))
            .doOnNext {
                // Fetch errors and cancellation become stream errors, which reach the subscriber
                // through combineLatest.
                it.error?.let { error -> throw error }
                if (it.status == DownloadStatus.CANCEL) {
                    throw CancelException("Fetch cancelled")
                }
            }
            .concatMap {
                // Statuses other than success map to Uri.EMPTY so progress can be combined before
                // the destination file exists.
                if (it.status != DownloadStatus.PROCESS_SUCCESS) return@concatMap Observable.just(Uri.EMPTY)

                // Runs on the disk IO scheduler; the content type picks a video or an image file,
                // and the returned Uri is media-scanned.
                Observable.fromCallable {
                    val copier = Copier { destinationStream ->
                        copyStream(mediaCacheEntry.cacheFile, destinationStream)
                    }

                    if (ContentUtils.isVideo(contentType)) {
                        filesManipulator.createVideoFile(destinationFileName, copier)
                    } else {
                        filesManipulator.createImageFile(destinationFileName, copier)
                    }
                }
                    .doOnNext { uri -> FileUtils.mediaScan(context, filesManipulator.getRealPath(uri)) }
                    .doFinally { mediaCacheManager.removeUnremovable(mediaCacheEntry.cacheFile.name) }
                    .subscribeOn(GarlaVelSchedulers.diskIO)
            }

        val sizeChangingObservable = observeDownloadedSizeChanges(mediaCacheEntry, 10)
            .doOnNext {
                // Progress is set only once the total is known, e.g. finalSize 5000000 and 2500000
                // downloaded gives max 5000000 and progress 2500000.
                if (mediaCacheEntry.finalSize > 0) {
                    result.max = mediaCacheEntry.finalSize.toInt()
                    result.progress = it.toInt()
                }
            }

        // Emits only after both streams have emitted at least once; each emission is a copy of the
        // shared result carrying the latest Uri.
        return Observable.combineLatest(
            sizeChangingObservable,
            loadObservable,
            BiFunction<Long, Uri, ProgressData> { _, uri -> result.copy(contentPath = uri) }
        )
    }

    companion object {
        private val BUFFER_SIZE = InformationUnit.MB.toBytes(2)
    }
}
