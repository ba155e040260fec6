/*
 * Relays zoom starts and ends between feed items. Presenters report an item id, and each item
 * observes only the events of other item ids, mapped to true for a started zoom and false for an
 * ended one. The subject is a PublishSubject, so an observer receives only events emitted after it
 * subscribes.
 */
package mobi.garlavel.gallery_new.items.touch

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope

@GalleryScope
class ZoomEventsDispatcher @Inject constructor() {

    private val subject: Subject<Event> = PublishSubject.create()

    /**
     * For example, an observer for item 5 gets true after onContentZoomStarted(7), false after
     * onContentZoomEnded(7), and nothing for item 5's own events.
     */
    fun observeZoomNot(itemId: Long): Observable<Boolean> {
        return subject.filter { isOtherItem(itemId, it) }
                .map { isZoomedEvent(it) }
    }

    fun onContentZoomEnded(itemId: Long) {
        subject.onNext(Event.ZoomEnded(itemId))
    }

    fun onContentZoomStarted(itemId: Long) {
        subject.onNext(Event.ZoomStarted(itemId))
    }

    private fun isOtherItem(itemId: Long, event: Event): Boolean = event.itemId != itemId

    private fun isZoomedEvent(event: Event): Boolean = event.isZoomed()

    /**
     * Each subclass carries the reporting item id and fixes its isZoomed result.
     */
    private sealed class Event(val itemId: Long) {

        abstract fun isZoomed(): Boolean

        class ZoomEnded(itemId: Long) : Event(itemId) {
            override fun isZoomed() = false
        }

        class ZoomStarted(itemId: Long) : Event(itemId) {
            override fun isZoomed() = true
        }
    }
}
