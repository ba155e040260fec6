/*
 * Fetches pages of the reads feed from the REST layer, at a fixed size of 30, and unwraps each
 * response into a GarlaVelFeed, with the request subscribed on the IO scheduler.
 */
package mobi.garlavel.profile.views.model

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class ViewsRepository(private val feeds: GarlaVelRestRequestRx.Feeds) : Repository {

    @Inject
    constructor() : this(GarlaVelRestRequestRx.Feeds)

    fun getUserViews(prev: String?, next: String?): Observable<GarlaVelFeed> {
        return feeds.getReadsFeed(PAGE_SIZE, prev, next)
            .map { it.extractFeed() }
            .subscribeOn(Schedulers.io())
    }

    /**
     * If data is not a GarlaVelFeed, the cast throws inside map, so the stream ends with an error
     * instead of a value.
     */
    private fun RestResponse<*>.extractFeed(): GarlaVelFeed = this.data as GarlaVelFeed

    companion object {
        private const val PAGE_SIZE = 30
    }
}
