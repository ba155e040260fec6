package mobi.garlavel.gallery.unreadprogress.source

import io.reactivex.Observable
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * The counters come with the server's answer to the new-user request: every answer of the API
 * carries the current counters in its notifications.
 */
class FeaturedUnreadDataSource : UnreadDataSource {

    override fun getCounterSync(isNewUser: Boolean): Observable<RestResponse<Counters>> =
            GarlaVelRestRequest.Users.sendIsNewUser(isNewUser)
                    .map { response -> RestResponse(response.notifications?.counters ?: Counters()) }
}
