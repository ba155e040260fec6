/*
 * Adds a smile to a content item through putSmile and, when that request fails, decides whether
 * the item is left smiled.
 */
package mobi.garlavel.gallery_new.bottom.interactors

import co.`milavia`.bricks.utils.HttpResponseCode
import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.FunCorpRestErrorException
import mobi.garlavel.rest.content.GarlaVel

class PutSmileInteractions @Inject constructor(
        private val contentRepository: GarlaVelContentRepository,
        gson: Gson,
        trackingValueProvider: TrackingValueProvider
) : BaseSmileCounterInteractions(gson, trackingValueProvider) {

    override fun requestSmiles(contentId: String, from: String, feedSource: String?) = contentRepository.putSmile(contentId, from, feedSource)

    override fun rollback(content: GarlaVel, throwable: Throwable) {
        // Called from the base execute on failure, after the error has been converted.
        content.setSmiled(isSmiledAfterError(throwable))
    }

    // Smiled only if the server answers 403 "already_smiled"
    private fun isSmiledAfterError(e: Throwable): Boolean {
        // A 500 error, a 403 with any other error string, or a null funCorpRestError all give
        // false, so setSmiled(false) clears the flag.
        return (e as? FunCorpRestErrorException)?.funCorpRestError?.let { error ->
            error.status == HttpResponseCode.FORBIDDEN.code && error.error == "already_smiled"
        } ?: false
    }
}
