/*
 * Collects the ids of gallery content items the user swipes past and hands them to
 * ContentIdsSender while attached. attach cancels pending unread jobs and subscribes. detach
 * disposes that subscription and schedules an unread job if stored ids remain. Each id is stored
 * first, then throttled, and sends run one at a time with retry. create must run before attach so
 * the cold-start analytics flag is set.
 */
package mobi.garlavel.gallery.unreadprogress.backend

import android.os.Bundle
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem
import mobi.garlavel.gallery.cache.CurrentMenuItemProvider
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.unreadprogress.repository.ContentIdsStorage
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.main.menu.MainMenuItem

class ContentIdsSendingManager constructor(
    private val menuItemProvider: CurrentMenuItemProvider,
    private val contentIdsStorage: ContentIdsStorage,
    private val contentIdsSender: ContentIdsSender,
    private val logsFacade: LogsFacade,
    private val galleryItemsProvider: GalleryItemsProvider,
    private val jobRunnerProxy: JobRunnerProxy
) : IContentIdsSendingManager {

    /**
     * A PublishSubject drops ids emitted while nothing is subscribed, that is, before attach or
     * after detach.
     */
    private val idsSubject: PublishSubject<String> = PublishSubject.create()

    private var subscription: Disposable? = null

    private var isColdStart = false

    override fun create(savedState: Bundle?) {
        isColdStart = savedState == null
    }

    override fun attach() {
        cancelUnreadJobs()
        subscribeToSends()
    }

    override fun detach() {
        disposeSubscription()
        scheduleUnreadJob()
    }

    override fun onSwiped(oldPosition: Int, newPosition: Int) {
        // Covers every position after oldPosition up to newPosition inclusive. For example, a
        // swipe from 2 to 5 emits ids for 3, 4 and 5. A backward swipe emits nothing.
        var i = oldPosition + 1
        while (i <= newPosition) {
            getContentId(i)?.let(idsSubject::onNext)
            i++
        }
    }

    private fun getContentId(pos: Int): String? {
        // Null data, an out-of-range pos or a non-content item yields null, so that position is
        // skipped.
        val item = galleryItemsProvider.getItemsData()?.galleryItems?.value?.content?.getOrNull(pos)
        return (item as? GalleryAdapterContentItem)?.contentId
    }

    private fun isFeaturedMenu(): Boolean =
        menuItemProvider.currentMenuItem == MainMenuItem.FEATURED

    private fun disposeSubscription() {
        subscription.safeDispose()
    }

    private fun subscribeToSends() {
        // Ids are stored before throttling, so an id dropped by throttleLatest is still uploaded,
        // because sendIds reads from storage.
        subscription = idsSubject
            .observeOn(Schedulers.io())
            .startWith(trackNotSentAnalytics())
            .doOnNext { contentIdsStorage.put(it) }
            .throttleLatest(1, TimeUnit.SECONDS, Schedulers.io())
            .concatMap {
                // Turning a failed send into an empty list keeps the outer stream alive, so later
                // swipes still trigger sends.
                contentIdsSender.sendIds(true).onErrorReturn { emptyList() }
            }.exSubscribe(onError = ::failOnError)
    }

    private fun failOnError(e: Throwable) {
        Assert.fail(e)
    }

    private fun trackNotSentAnalytics(): Observable<String> =
        if (isFeaturedMenu()) {
            contentIdsStorage.allRx
                .doOnNext(::trackUnsent)
                .concatMap { Observable.empty<String>() }
                .subscribeOn(Schedulers.io())
        } else {
            Observable.empty()
        }

    private fun trackUnsent(ids: List<String>) {
        if (ids.isNotEmpty()) {
            logsFacade.trackUnsentIdsStart(isColdStart, ids.size)
        }
        // cold start can be only once
        isColdStart = false
    }

    private fun cancelUnreadJobs() {
        jobRunnerProxy.jobRunner.cancelUnreadJobs()
    }

    private fun scheduleUnreadJob() {
        // The subscription is not kept, so it is unaffected by disposeSubscription, and the job
        // runs only if a non-empty list is stored.
        contentIdsStorage.allRx
            .filter(::hasIds)
            .doOnNext(::runUnreadJob)
            .subscribeOn(Schedulers.io())
            .exSubscribe()
    }

    private fun hasIds(ids: List<String>) =
        ids.isNotEmpty()

    private fun runUnreadJob(ids: List<String>) {
        jobRunnerProxy.jobRunner.runUnreadContentJob()
    }
}
