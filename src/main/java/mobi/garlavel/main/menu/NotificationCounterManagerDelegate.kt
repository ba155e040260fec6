package mobi.garlavel.main.menu

import io.reactivex.Observable
import menu.MenuCounters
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
) : MenuCounters {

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

    override fun current(): Counters = counters

    override fun updates(): Observable<Counters> = countersObservable

    override fun getFeaturedCount(): Int = featuredCounter

    override fun getSubscriptionsCount(): Int = subscriptionsCounter

    override fun refresh() {
        notificationCounterManager.requestFetchCounters()
    }

    /**
     * The recommended feed has been seen: its count goes back to zero.
     */
    fun resetRecommendedCounter() {
        notificationCounterManager.updateCounters(counters.copy(recommended = 0))
    }
}
