package mobi.garlavel.gallery.unreadprogress.source

import io.reactivex.Observable
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Where the unread counters of the feeds come from: the server's answer for the feed the app
 * starts with.
 */
interface UnreadDataSource {

    /**
     * One request for the current counters; [isNewUser] tells the server that the user has just
     * joined.
     */
    fun getCounterSync(isNewUser: Boolean): Observable<RestResponse<Counters>>
}
