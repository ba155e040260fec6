/*
 * Builds and sends a BidMachine native ad request with the given targeting, handing the stream's
 * emitter to AppodealKeywordsAdRequestListener to answer it.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context
import io.bidmachine.TargetingParams
import io.bidmachine.nativead.NativeRequest
import io.reactivex.Observable

class AppodealNativeKeywordProvider : AppodealKeywordProvider<NativeRequest>() {
    /**
     * Each subscription builds and sends its own new request.
     */
    override fun getKeywordsInner(context: Context, targetingParams: TargetingParams): Observable<NativeRequest> =
        Observable.create<NativeRequest> { emitter ->
            NativeRequest.Builder()
                .setListener(AppodealKeywordsAdRequestListener(emitter))
                .setTargetingParams(targetingParams)
                .build()
                .request(context)
        }
}
