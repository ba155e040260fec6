package menu

import io.reactivex.Observable
import mobi.garlavel.orm.model.Counters

/**
 * The unread counters the menu and the menu feeds show: the current ones, their updates, and the
 * counts of the featured and subscriptions feeds.
 */
interface MenuCounters {

    fun current(): Counters

    fun updates(): Observable<Counters>

    fun getFeaturedCount(): Int

    fun getSubscriptionsCount(): Int

    /**
     * Asks for the counters again; the fresh ones come through [updates].
     */
    fun refresh()
}
