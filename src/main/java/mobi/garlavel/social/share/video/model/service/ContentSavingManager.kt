/*
 * Queues content save requests and runs them one at a time through ContentCopier, forwarding each
 * copy's progress, error and completion to a single observer. save drops ids that are already
 * running or queued and starts work only when nothing is running. startNextSave polls the queue
 * and subscribes to the copy. Both the error and completion callbacks go through finishCurrent,
 * which clears currentSave and moves on to the next item. cancelSave, save and destroy assert that
 * they run on the main thread.
 */
package mobi.garlavel.social.share.video.model.service

import android.net.Uri
import androidx.annotation.MainThread
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.doOnCompleteWithSchedulers
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayDeque
import javax.inject.Inject
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.social.share.video.model.SavingCancellable
import mobi.garlavel.social.share.video.model.entities.ProgressData

class ContentSavingManager @Inject constructor(
        private val contentCopier: ContentCopier
): SavingCancellable {

    /**
     * Receives progress, per-item error and completion, and queue-empty events; while null, those
     * events are dropped.
     */
    var observer: ContentSavingObserver? = null

    private val pendingQueue = ArrayDeque<ContentInfo>()
    /**
     * Holds the item being copied and the subscription that cancels it; save only enqueues while
     * this is non-null.
     */
    private var currentSave: Pair<ContentInfo, Disposable>? = null

    /**
     * Clearing before startNextSave matters: if the queue is empty, currentSave stays null, so the
     * next save call starts at once.
     */
    private fun finishCurrent() {
        currentSave = null
        startNextSave()
    }

    private fun startNextSave() {
        val contentInfo = pendingQueue.poll()
        // An empty queue ends the chain: the observer is told, and nothing runs until save is
        // called again.
        if (contentInfo == null) {
            observer?.onQueueEmpty()
            return
        }
        // Updated by every progress event, so completion reports the path from the last progress
        // emission.
        var contentPath: Uri? = null
        currentSave = contentInfo to contentCopier.saveContent(
                contentId = contentInfo.contentId,
                contentSize = contentInfo.contentSize,
                contentLoadUrl = contentInfo.contentLoadUrl,
                contentType = contentInfo.contentType
        )
                .doOnCompleteWithSchedulers(Schedulers.io(), AndroidSchedulers.mainThread()) {
                    // The statistics request runs on completion, using the io and main-thread
                    // schedulers passed to the helper.
                    recordSaveStat(contentInfo)
                }
                .subscribe(
                        { savingProgress ->
                            observer?.onProgress(savingProgress)
                            contentPath = savingProgress.contentPath
                        },
                        { throwable ->
                            observer?.onError(contentInfo.contentId, throwable)
                            // A failed copy still advances the queue, so one error does not stall
                            // the remaining items.
                            finishCurrent()
                        },
                        {
                            observer?.onComplete(
                                    contentId = contentInfo.contentId,
                                    contentType = contentInfo.contentType,
                                    contentPath = contentPath!!
                            )
                            finishCurrent()
                        }
                )
    }

    private fun recordSaveStat(contentInfo: ContentInfo) {
        try {
            // Blocks until the statistics request finishes; every failure is swallowed, so
            // statistics never affect the save flow.
            GarlaVelRestRequest.Content.contentStat(contentInfo.contentId, contentInfo.feedSource, "save", null, contentInfo.from,
                    null).blockingGet()
        } catch (ignored: Throwable) {
        }
    }

    @MainThread
    override fun cancelSave(contentId: String) {
        Assert.assertRunOnMainThread()
        // The running copy is cancelled only if its id matches; finishCurrent then starts the next
        // queued item.
        currentSave?.let { current ->
            if (current.first.contentId == contentId) {
                current.second.safeDispose()
                finishCurrent()
            }
        }
        // Queued entries with the id are removed whether or not the running copy matched.
        pendingQueue.removeAll { contentInfo -> contentInfo.contentId == contentId }
    }

    @MainThread
    fun destroy() {
        Assert.assertRunOnMainThread()
        pendingQueue.clear()
        // Disposes the running copy without notifying the observer or clearing currentSave.
        currentSave?.second?.dispose()
    }

    @MainThread
    fun save(contentId: String, contentSize: GarlaVel.ContentSize, contentType: String, contentLoadUrl: String, from: String,
             feedSource: String?
    ) {
        Assert.assertRunOnMainThread()
        // Deduplication by contentId: a repeat request for the running or a queued item is
        // ignored.
        if (currentSave?.first?.contentId == contentId) {
            return // it is being saved already
        }
        if (pendingQueue.any { contentInfo -> contentInfo.contentId == contentId }) {
            return // it is already queued to save
        }
        pendingQueue.offer(
                ContentInfo(
                        contentId = contentId,
                        contentSize = contentSize,
                        contentType = contentType,
                        contentLoadUrl = contentLoadUrl,
                        from = from,
                        feedSource = feedSource
                )
        )
        // When a copy is already running, the new item waits until finishCurrent polls it.
        if (currentSave == null) {
            startNextSave()
        }


    }

    /**
     * Snapshot of one request's arguments; contentId is the key used for dedup and cancellation.
     */
    private data class ContentInfo(
            val contentId: String,
            val contentSize: GarlaVel.ContentSize,
            val contentType: String,
            val contentLoadUrl: String,
            val from: String,
            val feedSource: String?
    )

    interface ContentSavingObserver {
        fun onProgress(progressData: ProgressData)
        fun onError(contentId: String, error: Throwable)
        fun onComplete(contentId: String, contentType: String, contentPath: Uri)
        fun onQueueEmpty()
    }
}
