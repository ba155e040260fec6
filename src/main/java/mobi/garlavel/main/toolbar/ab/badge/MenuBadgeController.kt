/*
 * Controller that exposes the menu badge count as a stream and accepts geo counter updates.
 */
package mobi.garlavel.main.toolbar.ab.badge

import io.reactivex.Observable
import mobi.garlavel.arch.commons.Controller

interface MenuBadgeController : Controller {
    fun getBadgeCounter(): Observable<Int>

    fun upgradeGeoCounters(count: Int)
}
