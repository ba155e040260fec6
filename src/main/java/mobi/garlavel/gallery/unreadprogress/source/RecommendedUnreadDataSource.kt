package mobi.garlavel.gallery.unreadprogress.source

import io.reactivex.Observable
import mobi.garlavel.orm.dao.CountersDao
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * For the recommended feed: the server's counters, with the recommended count the app keeps
 * itself (stored in the database) in place of the server's.
 */
class RecommendedUnreadDataSource(private val countersDao: CountersDao) : UnreadDataSource {

    override fun getCounterSync(isNewUser: Boolean): Observable<RestResponse<Counters>> =
            GarlaVelRestRequest.Users.sendIsNewUser(isNewUser)
                    .map { response ->
                        val counters = response.notifications?.counters ?: Counters()
                        val stored = countersDao.counters
                        RestResponse(counters.copy(recommended = stored?.recommended ?: 0))
                    }
}
