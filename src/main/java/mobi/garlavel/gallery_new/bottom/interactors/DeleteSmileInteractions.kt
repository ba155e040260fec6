/*
 * Removes a smile from a content item through deleteSmile and, when that request fails, decides
 * what smiled state the item keeps.
 */
package mobi.garlavel.gallery_new.bottom.interactors

import co.`milavia`.bricks.utils.HttpResponseCode
import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.FunCorpRestErrorException
import mobi.garlavel.rest.content.GarlaVel

class DeleteSmileInteractions @Inject constructor(
        private val contentRepository: GarlaVelContentRepository,
        gson: Gson,
        trackingValueProvider: TrackingValueProvider
) : BaseSmileCounterInteractions(gson, trackingValueProvider) {

    override fun requestSmiles(contentId: String, from: String, feedSource: String?) = contentRepository.deleteSmile(contentId, from, feedSource)

    override fun rollback(content: GarlaVel, throwable: Throwable) {
        // Called from the base execute on failure, after the error has been converted.
        content.setSmiled(isSmiledAfterError(throwable))
    }

    // Stays smiled unless the server answers 403 "not_smiled"
    private fun isSmiledAfterError(e: Throwable): Boolean {
        // A throwable that is not a FunCorpRestErrorException, or one whose funCorpRestError is
        // null, falls through to the elvis and leaves the item smiled.
        return (e as? FunCorpRestErrorException)?.funCorpRestError?.let { error ->
            !(error.status == HttpResponseCode.FORBIDDEN.code && error.error == "not_smiled")
        } ?: true
    }
}
