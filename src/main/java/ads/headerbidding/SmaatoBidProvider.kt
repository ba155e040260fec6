/*
 * Fetches one Smaato unified-bidding banner bid as an Observable. fetchBid ensures the SMAATO SDK
 * with a bundle holding the publisher id. For each emission it subscribes to a deferred step that
 * sets gender, and age if known, on the global SmaatoSdk and then starts prebidBanner. onBidResult
 * turns the listener's answer into either a single bid followed by completion or a
 * SmaatoException.
 */
package ads.headerbidding

import bundles.BundleBuilder
import bundles.createBundle
import co.`milavia`.bricks.ads.headerbidding.providers.SmaatoException
import com.smaato.sdk.core.SmaatoSdk
import com.smaato.sdk.ub.UBBannerSize
import com.smaato.sdk.ub.UBBid
import com.smaato.sdk.ub.UBBidRequestError
import com.smaato.sdk.ub.UnifiedBidding
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.ads.util.SmaatoUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import mb.AgeConverter

class SmaatoBidProvider {

    companion object {
        private fun requestBid(
            userSex: String,
            userBirthdayTimestamp: Long,
            adSpaceId: String,
            size: SmaatoAdSize,
            emitter: ObservableEmitter<UBBid>
        ) {
            SmaatoSdk.setGender(SmaatoUtils.getSmaatoGender(userSex))
            // -1 marks an unknown birthday, so no age is set then.
            if (userBirthdayTimestamp != -1L) {
                SmaatoSdk.setAge(AgeConverter.toAge(userBirthdayTimestamp))
            }

            val listener = UnifiedBidding.PrebidListener { bid, e -> onBidResult(emitter, bid, e) }

            UnifiedBidding.prebidBanner(adSpaceId, size.getSize(), listener)
        }

        private fun onBidResult(emitter: ObservableEmitter<UBBid>, bid: UBBid?, e: UBBidRequestError?) {
            // A disposed subscriber gets nothing, and the bid is dropped without notice.
            if (emitter.isDisposed) {
                return
            }

            when {
                // A non-null bid wins even if an error is passed with it.
                bid != null -> {
                    emitter.onNext(bid)
                    emitter.onComplete()
                }

                else -> {
                    // Falls back to a fixed message when the error or its inner error is null.
                    val message = e?.error?.toString() ?: "smaato bidding error"
                    emitter.onError(SmaatoException(message))
                }
            }
        }

        private fun BundleBuilder.putPublisherId(publisherId: String) {
            withString("co.`milavia`.bricks.ads.util.init.lazy.SmaatoInitializer.PUBLISHER_ID", publisherId)
        }
    }

    /**
     * Each size wraps the banner size passed to prebidBanner: BANNER is 320x50 and MREC is
     * 300x250.
     */
    enum class SmaatoAdSize(private val size: UBBannerSize) {
        BANNER(UBBannerSize.XX_LARGE_320x50),
        MREC(UBBannerSize.MEDIUM_RECTANGLE_300x250);

        fun getSize(): UBBannerSize = size
    }

    fun fetchBid(
        publisherId: String,
        adSpaceId: String,
        size: SmaatoAdSize,
        userSex: String,
        userBirthdayTimestamp: Long
    ): Observable<UBBid> {

        // Deferred, so each subscription sends its own bid request.
        val getKeywords = Observable.create<UBBid> {
            requestBid(userSex, userBirthdayTimestamp, adSpaceId, size, it)
        }

        // There is no subscribeOn here, so requestBid runs on whichever thread the ensureSDK
        // result emits on.
        return LazyInitializationsController.INSTANCE
            .ensureSDK(
                LazyInitializationsController.InitializationSDK.SMAATO,
                createBundle { putPublisherId(publisherId) }
            )
            .concatMap { getKeywords }
    }
}
