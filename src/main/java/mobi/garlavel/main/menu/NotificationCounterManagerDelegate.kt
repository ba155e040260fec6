package mobi.garlavel.main.menu

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.orm.model.Counters

/**
 * The read side of the unread counters for the menu and the feeds, on top of
 * NotificationCounterManager: the counters now, their updates, and the counts the menu items
 * show.
 */
@Singleton
class NotificationCounterManagerDelegate @Inject constructor(
    private val notificationCounterManager: NotificationCounterManager
) {

    /**
     * New subscribers get the latest counters first.
     */
    val countersObservable: Observable<Counters>
        get() = notificationCounterManager.countersObservable

    val counters: Counters
        get() = notificationCounterManager.counters

    val featuredCounter: Int
        get() = counters.featured

    val subscriptionsCounter: Int
        get() = counters.subscriptions

    /**
     * The recommended feed has been seen: its count goes back to zero.
     */
    fun resetRecommendedCounter() {
        notificationCounterManager.updateCounters(counters.copy(recommended = 0))
    }
}
