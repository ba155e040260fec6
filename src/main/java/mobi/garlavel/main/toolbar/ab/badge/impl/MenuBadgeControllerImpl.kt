/*
 * Adds the three badge sources into one count, and forwards the geo counts it is given to the geo
 * repository.
 */
package mobi.garlavel.main.toolbar.ab.badge.impl

import io.reactivex.Observable
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController
import mobi.garlavel.main.toolbar.ab.badge.data.ChatsUnreadsMenuBadgeRepository
import mobi.garlavel.main.toolbar.ab.badge.data.GeoRequestsMenuBadgeRepository
import mobi.garlavel.main.toolbar.ab.badge.data.NewsMenuBadgeRepository
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * The menu badge counts what waits for the logged-in user: geo requests, unread chat messages and
 * news. A user who is not logged in has nothing to count.
 */
class MenuBadgeControllerImpl(
    private val authSessionManager: AuthSessionManager,
    private val geoRequestsMenuBadgeRepository: GeoRequestsMenuBadgeRepository,
    private val chatsUnreadsMenuBadgeRepository: ChatsUnreadsMenuBadgeRepository,
    private val newsMenuBadgeRepository: NewsMenuBadgeRepository
) : MenuBadgeController {

    /**
     * Login is checked once, when the stream is built. A later login or logout does not change a
     * stream already returned.
     */
    override fun getBadgeCounter(): Observable<Int> {
        if (!authSessionManager.isUserLoggedIn) {
            return Observable.just(0)
        }
        // startWith(0) lets combineLatest emit before every source has reported. For example, geo
        // 2 alone gives 2+0+0 = 2, and then news 3 gives 5. distinctUntilChanged drops a sum equal
        // to the previous one.
        return Observable.combineLatest(
            geoRequestsMenuBadgeRepository.getCounter().startWith(0),
            chatsUnreadsMenuBadgeRepository.getCounter().startWith(0),
            newsMenuBadgeRepository.getCounter().startWith(0)
        ) { geoRequests, chatUnreads, news -> geoRequests + chatUnreads + news }
            .distinctUntilChanged()
    }

    /**
     * The singleton geo repository's BehaviorSubject replays this count to later subscribers.
     */
    override fun upgradeGeoCounters(count: Int) {
        geoRequestsMenuBadgeRepository.updateCounter(count)
    }
}
