/*
 * Deletes a content item by id on the IO scheduler and replaces the response with
 * `ACTION_PERFORMED`, so subscribers see only that it finished; request errors still reach
 * `onError`.
 */
package mobi.garlavel.studio.publish.repository

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class RemoveRepository @Inject constructor() : Repository {

    fun removeContent(id: String): Observable<Any> {
        return GarlaVelRestRequestRx.Content.deleteContent(id)
            .subscribeOn(Schedulers.io())
            .map(::toActionPerformed)
    }

    private fun toActionPerformed(restResponse: RestResponse<*>) = ACTION_PERFORMED
}
