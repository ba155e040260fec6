/*
 * Removes a republish through the content repository and, if the request fails, undoes the local
 * un-republish that was applied before the request was sent.
 */
package mobi.garlavel.social.share.actions.republish

import co.`milavia`.bricks.utils.HttpResponseCode

import com.google.gson.Gson

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.FunCorpRestErrorException
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.RepublishedCounter
import mobi.garlavel.rest.retrofit.RestResponse

class DeleteRepublishInteraction @Inject constructor(
    private val contentRepository: GarlaVelContentRepository,
    gson: Gson,
    trackingValueProvider: TrackingValueProvider
) : BaseRepublishedCounterInteractions(gson, trackingValueProvider) {
    /**
     * True only for a REST error with forbidden status and error code "not_republished"; any other
     * throwable, including non-REST ones, gives false.
     */
    private fun isNotRepublishedError(error: Throwable): Boolean =
        ((error as? FunCorpRestErrorException)?.funCorpRestError)?.run {
            status == HttpResponseCode.FORBIDDEN.code && this.error == "not_republished"
        } ?: false

    override fun requestCounter(cid: String, from: String, feedSource: String?): Observable<RestResponse<RepublishedCounter>> =
        contentRepository.deleteRepublish(cid, from, feedSource)

    /**
     * The flag goes back to true unless the server said the item was not republished, in which
     * case it stays false; the count is incremented in both cases.
     */
    override fun rollback(funny: GarlaVel, throwable: Throwable) {
        if (!isNotRepublishedError(throwable)) {
            funny.isRepublished = true
        }
        ++funny.num.republished
    }
}
