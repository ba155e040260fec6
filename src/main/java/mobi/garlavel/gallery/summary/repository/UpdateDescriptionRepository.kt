/*
 * Sends a description update through the REST content client on the io scheduler and maps any
 * response to the ACTION_PERFORMED marker, so subscribers learn only that the call completed.
 */
package mobi.garlavel.gallery.summary.repository

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class UpdateDescriptionRepository(private val restContent: GarlaVelRestRequestRx.Content) {

    @Inject
    constructor() : this(GarlaVelRestRequestRx.Content)

    fun updateDescription(id: String, description: String?): Observable<Any> {
        // A null description goes out as the empty string.
        return restContent.updateDescription(id, description.orEmpty())
            .subscribeOn(Schedulers.io())
            .map { it.toActionPerformed() }
    }

    private fun RestResponse<*>.toActionPerformed(): Any = ACTION_PERFORMED
}
