/*
 * Sends a republish through the content repository and, if the request fails, undoes the local
 * republish that was applied before the request was sent.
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

class RepublishInteraction @Inject constructor(
    private val contentRepository: GarlaVelContentRepository,
    gson: Gson,
    trackingValueProvider: TrackingValueProvider
) : BaseRepublishedCounterInteractions(gson, trackingValueProvider) {
    /**
     * True only for a REST error with forbidden status and error code "already_republished"; any
     * other throwable gives false.
     */
    private fun isAlreadyRepublishedError(error: Throwable): Boolean =
        ((error as? FunCorpRestErrorException)?.funCorpRestError)?.run {
            status == HttpResponseCode.FORBIDDEN.code && this.error == "already_republished"
        } ?: false

    override fun requestCounter(cid: String, from: String, feedSource: String?): Observable<RestResponse<RepublishedCounter>> =
        contentRepository.republish(cid, from, feedSource)

    /**
     * The flag returns to false unless the server reports the item as already republished, in
     * which case it stays true; the count is decremented in both cases but never below zero.
     */
    override fun rollback(funny: GarlaVel, throwable: Throwable) {
        if (!isAlreadyRepublishedError(throwable)) {
            funny.isRepublished = false
        }
        funny.num.apply {
            if (republished > 0) {
                republished--
            }
        }
    }
}
