package mobi.garlavel.main.toolbar.ab.badge.data

import io.reactivex.Observable

/**
 * One source of the menu badge: the number of new things of one kind, with its updates.
 */
interface MenuBadgeRepository {

    fun getCounter(): Observable<Int>
}
