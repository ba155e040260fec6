/*
 * Sends one smile-counter request for a content item and reports the outcome as an RxResult stream
 * that does not signal errors. execute calls the subclass's requestSmiles, copies the returned
 * counts onto the content object it was given, and on failure lets the subclass's rollback set
 * that object's flag before the error is wrapped. Subclasses supply only the request and the
 * rollback.
 */
package mobi.garlavel.gallery_new.bottom.interactors

import co.`milavia`.bricks.rx.mapError
import co.`milavia`.bricks.utils.RxResult
import com.google.gson.Gson
import io.reactivex.Observable
import mobi.garlavel.arch.intent.BaseInteractions
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.SmilesCounter
import mobi.garlavel.rest.retrofit.RestResponse

abstract class BaseSmileCounterInteractions(
        private val gson: Gson,
        private val trackingValueProvider: TrackingValueProvider
) : BaseInteractions<SmileCounterRequestParams, RxResult<GarlaVel>>() {

    /**
     * Emits RxResult(content) wrapping the same object it received, so callers see the updated
     * counts on that object.
     */
    final override fun execute(params: SmileCounterRequestParams): Observable<RxResult<GarlaVel>> {
        val (content, from) = params
        // mapError comes before doOnError, so rollback gets the converted throwable whenever
        // tryConvertToRestError returns one.
        val observable = requestSmiles(content.id, from, content.getFeedSource(trackingValueProvider.category))
                .mapError { throwable ->
                    RequestErrorConsumer.tryConvertToRestError(gson, throwable) ?: throwable
                }
                .doOnNext { response ->
                    content.apply {
                        num.smiles = response.data.numSmiles
                        num.guest_smiles = response.data.numGuestSmiles
                        num.unsmiles = response.data.numUnsmiles
                    }
                }
                .doOnError { throwable ->
                    rollback(content, throwable)
                }
                .map { RxResult(content) }
                .onErrorReturn { throwable -> RxResult(throwable) }
        // onErrorReturn runs after rollback and turns every failure into a value.
        return observable

    }

    protected abstract fun requestSmiles(contentId: String, from: String, feedSource: String?): Observable<RestResponse<SmilesCounter>>
    protected abstract fun rollback(content: GarlaVel, throwable: Throwable)

}
