/*
 * Requests a BidMachine banner of the given size with the shared targeting parameters and emits
 * the request itself once the auction succeeds. The emitter is handed to
 * AppodealKeywordsAdRequestListener, which completes or fails the stream.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context
import io.bidmachine.TargetingParams
import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerSize
import io.reactivex.Observable

class AppodealBannerKeywordProvider(private val size: BannerSize) : AppodealKeywordProvider<BannerRequest>() {
    override fun getKeywordsInner(context: Context, targetingParams: TargetingParams): Observable<BannerRequest> =
        Observable.create<BannerRequest> { emitter ->
            BannerRequest.Builder()
                .setSize(size)
                .setListener(AppodealKeywordsAdRequestListener(emitter))
                .setTargetingParams(targetingParams)
                .build()
                .request(context)
        }
}
