/*
 * Sends a partial update for one content item on the IO scheduler and turns every successful
 * response into `ACTION_PERFORMED`. Subscribers learn only that the call finished, not what the
 * server returned; errors still reach `onError`.
 */
package mobi.garlavel.studio.publish.repository

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class PatchRepository @Inject constructor() : Repository {

    /**
     * Every optional field defaults to null, but `lat` and `lon` have no default, so each caller
     * must pass them, even if only as null.
     */
    fun patchContent(id: String,
                     tags: String? = null,
                     onlyForSubscribers: Boolean? = null,
                     publishAtSec: Long? = null,
                     description: String? = null,
                     lat: Double?,
                     lon: Double?): Observable<Any> {
        return GarlaVelRestRequestRx.Content.patchContent(id, tags, onlyForSubscribers, publishAtSec, description, lat, lon)
            .subscribeOn(Schedulers.io())
            .map(::toActionPerformed)
    }

    private fun toActionPerformed(response: RestResponse<*>) = ACTION_PERFORMED
}
