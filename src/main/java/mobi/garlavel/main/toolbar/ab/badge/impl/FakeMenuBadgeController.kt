package mobi.garlavel.main.toolbar.ab.badge.impl

import io.reactivex.Observable
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController

/**
 * The badge controller while the menu badge is off: the count is always 0.
 */
class FakeMenuBadgeController : MenuBadgeController {

    override fun getBadgeCounter(): Observable<Int> = Observable.just(0)

    override fun upgradeGeoCounters(count: Int) {}
}
