/*
 * Exposes the news figure of the shared unread counters as one badge source.
 */
package mobi.garlavel.main.toolbar.ab.badge.data

import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.NotificationCounterManager

/**
 * The user's unread news, from the unread counters.
 */
@ActivityScope
class NewsMenuBadgeRepository @Inject constructor(
    private val notificationCounterManager: NotificationCounterManager
) : MenuBadgeRepository {

    /**
     * Each counters emission maps to its news count. Equal values repeat here, and only the
     * summing controller drops them.
     */
    override fun getCounter(): Observable<Int> =
        notificationCounterManager.countersObservable.map { it.news }
}
