package mobi.garlavel.main.toolbar.ab.badge.data

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The geo requests waiting for the user, as the map last counted them; 0 until it has.
 */
@Singleton
class GeoRequestsMenuBadgeRepository @Inject constructor() : MenuBadgeRepository {

    private val requestsCount = BehaviorSubject.createDefault(0)

    fun updateCounter(count: Int) {
        requestsCount.onNext(count)
    }

    override fun getCounter(): Observable<Int> = requestsCount.distinctUntilChanged()
}
