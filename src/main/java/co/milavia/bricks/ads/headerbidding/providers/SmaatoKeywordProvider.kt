/*
 * Requests a Smaato unified bidding banner bid of one size. The returned stream first ensures the
 * SMAATO SDK is started with the publisher id, then subscribes to the request. Each subscription
 * sets global gender and age on SmaatoSdk before prebidBanner. onBidResult turns the callback into
 * one SmaatoKeywordsData and completion, or a SmaatoException.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import co.`milavia`.bricks.ads.util.AppodealUtils
import co.`milavia`.bricks.ads.util.SmaatoUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.ads.util.init.lazy.SmaatoInitializer
import co.`milavia`.bricks.utils.bundle.createBundle
import com.smaato.sdk.core.SmaatoSdk
import com.smaato.sdk.ub.UBBannerSize
import com.smaato.sdk.ub.UBBid
import com.smaato.sdk.ub.UBBidRequestError
import com.smaato.sdk.ub.UnifiedBidding
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.Calendar
import java.util.Locale

/**
 * Asks Smaato unified bidding for a bid on an ad space. The Smaato SDK is started with the
 * publisher id first.
 */
class SmaatoKeywordProvider {

    /**
     * Maps this code's sizes to Smaato banner sizes: 320x50 for BANNER, 300x250 for MREC.
     */
    enum class SmaatoAdSize(val size: UBBannerSize) {
        BANNER(UBBannerSize.XX_LARGE_320x50),
        MREC(UBBannerSize.MEDIUM_RECTANGLE_300x250)
    }

    /**
     * A bid: its CPM, the keywords that target it and the extras its ad is loaded with.
     */
    data class SmaatoKeywordsData(
        val price: Double,
        val keywords: String,
        val metadata: Map<String, Any>
    )

    fun getKeywords(
        publisherId: String,
        adspaceId: String,
        adSize: SmaatoAdSize,
        userSex: String,
        userBirthdayTimestampMillis: Long
    ): Observable<SmaatoKeywordsData> {
        /**
         * Gender and age are set on SmaatoSdk for each request, so they also apply to other Smaato
         * requests.
         */
        val getKeywords = Observable.create<SmaatoKeywordsData> { emitter ->
            SmaatoSdk.setGender(SmaatoUtils.getSmaatoGender(userSex))
            // Age is the current calendar year minus the birth year, counting whole calendar years
            // rather than birthdays that have passed.
            AppodealUtils.applyBirthday(userBirthdayTimestampMillis) { year ->
                SmaatoSdk.setAge(Calendar.getInstance().get(Calendar.YEAR) - year)
            }
            // The callback gets either a bid or an error, and both are handled in onBidResult.
            UnifiedBidding.prebidBanner(adspaceId, adSize.size) { bid, error -> onBidResult(emitter, bid, error) }
        }

        return LazyInitializationsController.INSTANCE.ensureSDK(
            LazyInitializationsController.InitializationSDK.SMAATO,
            createBundle { set(SmaatoInitializer.PUBLISHER_ID, publisherId) }
        ).concatMap { getKeywords }
    }

    private fun onBidResult(
        emitter: ObservableEmitter<SmaatoKeywordsData>,
        bid: UBBid?,
        error: UBBidRequestError?
    ) {
        // A result that arrives after disposal is dropped.
        if (emitter.isDisposed) return
        if (bid == null) {
            // A missing bid fails the stream, using the error's own text or a fixed message when
            // there is none.
            emitter.tryOnError(SmaatoException(error?.error?.toString() ?: "smaato bidding error"))
        } else {
            // The price is formatted with Locale.US, so a bid of 1.234 gives "smaato_cpm:1.23"
            // with a decimal point on any device locale.
            emitter.onNext(
                SmaatoKeywordsData(
                    bid.bidPrice,
                    String.format(Locale.US, KEYWORDS_PATTERN, bid.bidPrice),
                    bid.metadata
                )
            )
            emitter.onComplete()
        }
    }

    companion object {
        /**
         * Keyword pattern with the price rounded to two decimals.
         */
        const val KEYWORDS_PATTERN = "smaato_cpm:%.2f"
    }
}
