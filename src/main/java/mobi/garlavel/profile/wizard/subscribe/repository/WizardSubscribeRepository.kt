/*
 * Fetches a feed of recommended subscriptions, capped at `limit`, from the users REST endpoint on
 * the IO scheduler and unwraps each response into a SubscriptionsUserFeed. The injectable
 * no-argument constructor binds the Users endpoint object directly.
 */
package mobi.garlavel.profile.wizard.subscribe.repository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.rest.content.SubscriptionsUserFeed
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class WizardSubscribeRepository(
    private val rest: GarlaVelRestRequestRx.Users
) {
    @Inject
    constructor() : this(GarlaVelRestRequestRx.Users)

    fun load(limit: Int): Observable<SubscriptionsUserFeed> {
        return rest.getRecommendedSubscriptions(limit)
            .subscribeOn(Schedulers.io())
            .map { unwrapFeed(it) }
    }

    /**
     * The cast is unchecked. If data is null or of another type, map throws, and subscribers
     * receive that exception through onError.
     */
    private fun unwrapFeed(it: RestResponse<*>) = it.data as SubscriptionsUserFeed
}
