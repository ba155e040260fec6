/*
 * Sends a republish-counter request for one content item and writes the server's answer back onto
 * that item, always emitting an RxResult instead of an error. Subclasses supply the request and
 * the rollback of their own optimistic change. On success, execute copies the returned republished
 * count onto the item, and the returned id as well when isNeedUpdateId is set. On failure, the
 * error is converted to a REST error where possible, rollback runs, and the error becomes an
 * RxResult.
 */
package mobi.garlavel.social.share.actions.republish

import co.`milavia`.bricks.rx.mapError
import co.`milavia`.bricks.utils.RxResult

import com.google.gson.Gson

import io.reactivex.Observable

import mobi.garlavel.arch.intent.BaseInteractions
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.RepublishedCounter
import mobi.garlavel.rest.retrofit.RestResponse

abstract class BaseRepublishedCounterInteractions(
    private val gson: Gson,
    private val trackingValueProvider: TrackingValueProvider
) : BaseInteractions<RepublishedCounterRequestParams, RxResult<GarlaVel>>() {

    protected abstract fun requestCounter(cid: String, from: String, feedSource: String?): Observable<RestResponse<RepublishedCounter>>
    protected abstract fun rollback(funny: GarlaVel, throwable: Throwable)

    override fun execute(params: RepublishedCounterRequestParams): Observable<RxResult<GarlaVel>> {
        val funny = params.content
        val cid = params.cid
        val from = params.from
        val isNeedUpdateId = params.isNeedUpdateId
        // Order matters here: mapError comes before doOnError, so rollback receives the converted
        // error that subclasses inspect, and onErrorReturn comes last, so rollback runs before the
        // error is swallowed.
        return requestCounter(cid, from, funny.getFeedSource(trackingValueProvider.category))
            .mapError { throwable -> RequestErrorConsumer.tryConvertToRestError(gson, throwable) ?: throwable }
            .doOnNext {
                val republishedCount = it.data
                republishedCount?.let {
                    if (isNeedUpdateId) {
                        it.id?.let { funny.id = it }
                    }
                    // The server count replaces the locally adjusted count, converted with toInt;
                    // a null field leaves the local value as it is.
                    it.republished?.let { republished -> funny.num.republished = republished.toInt() }
                }
            }
            .doOnError { throwable -> rollback(funny, throwable) }
            .map { RxResult(funny) }
            .onErrorReturn { RxResult(it) }
    }
}
