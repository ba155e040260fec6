/*
 * Removes an unsmile from a content item through deleteUnsmile and, when that request fails,
 * decides what unsmiled state the item keeps.
 */
package mobi.garlavel.gallery_new.bottom.interactors

import co.`milavia`.bricks.utils.HttpResponseCode
import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.FunCorpRestErrorException
import mobi.garlavel.rest.content.GarlaVel

class DeleteUnsmileInteractions @Inject constructor(
        private val contentRepository: GarlaVelContentRepository,
        gson: Gson,
        trackingValueProvider: TrackingValueProvider
) : BaseSmileCounterInteractions(gson, trackingValueProvider) {

    override fun requestSmiles(contentId: String, from: String, feedSource: String?) = contentRepository.deleteUnsmile(contentId, from, feedSource)

    override fun rollback(content: GarlaVel, throwable: Throwable) {
        // Called from the base execute on failure; the helper's result is passed to setUnsmiled,
        // not setSmiled.
        content.setUnsmiled(isSmiledAfterError(throwable))
    }

    // Stays unsmiled unless the server answers 403 "not_unsmiled"
    private fun isSmiledAfterError(e: Throwable): Boolean {
        // A throwable that is not a FunCorpRestErrorException, or one whose funCorpRestError is
        // null, falls through to the elvis and leaves the item unsmiled.
        return (e as? FunCorpRestErrorException)?.funCorpRestError?.let { error ->
            !(error.status == HttpResponseCode.FORBIDDEN.code && error.error == "not_unsmiled")
        } ?: true
    }
}
