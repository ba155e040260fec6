/*
 * Turns each Appodeal native keyword response into one NATIVE bid. getKeywords first checks the
 * seller id. It then passes the seller id, test-mode flag and user data to the keyword provider.
 * Each emitted request is mapped to a Bid whose price and keywords come from its auction result.
 * The bid's local extras carry a tier label, the seller id and the request object itself.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AppodealHBData
import co.`milavia`.bricks.ads.headerbidding.providers.AppodealException
import co.`milavia`.bricks.ads.headerbidding.providers.AppodealNativeKeywordProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.AppodealUtils
import co.`milavia`.bricks.ads.util.BiddingUtils

import com.mopub.nativeads.AppodealNativeBidding

import io.reactivex.Observable

/**
 * Produces NATIVE bids from an Appodeal auction, like the MREC adapter but with a native request.
 * The two-argument constructor lets tests supply their own keyword provider.
 */
class AppodealNativeHeaderBiddingAdapterV3 @VisibleForTesting constructor(
    private val appodealHBData: AppodealHBData,
    private val keywordProvider: AppodealNativeKeywordProvider,
) : NativeHeaderBiddingAdapter<Bid> {

    /**
     * Default constructor that builds a new AppodealNativeKeywordProvider for each adapter
     * instance.
     */
    constructor(
        appodealHBData: AppodealHBData
    ) : this(appodealHBData, AppodealNativeKeywordProvider())

    companion object {
        // Canonical name of AppodealNativeBidding, written into every bid as its adapterName.
        private val ADAPTER_NAME: String = AppodealNativeBidding::class.java.canonicalName!!
    }

    override val tag: String = AppodealNativeHeaderBiddingAdapterV3::class.java.simpleName

    override fun getKeywords(
        mopubId: String,
        userSex: String,
        userBirthdayTimestampMillis: Long
    ): Observable<Bid> {
        // An empty seller id fails the stream with AppodealException and skips the keyword
        // request.
        return if (appodealHBData.sellerId.isEmpty()) {
            // The error Observable is returned at once, so the provider is never subscribed and no
            // SDK call is made.
            Observable.error(AppodealException("seller id is empty"))
        } else {
            // Every request the provider emits becomes its own bid.
            keywordProvider.getKeywords(appodealHBData.context, appodealHBData.sellerId, appodealHBData.testAdModeAvailable, userSex, userBirthdayTimestampMillis)
                .map {
                    // A response without an auction result errors the Observable, so no bid is
                    // emitted for it.
                    val auctionResult = it.auctionResult ?: throw AppodealException("auction result is null")

                    // The price is taken unchanged from the auction result.
                    val price = auctionResult.price
                    // AppodealUtils derives the keyword string from the auction result.
                    val keywords = AppodealUtils.getKeywordsFromRequest(auctionResult)
                    Bid(
                        price = price,
                        bidType = BidType.NATIVE,
                        adapterName = ADAPTER_NAME,
                        keywords = keywords,
                        lifeTimeMillis = BiddingUtils.getBidLifeTimeMillis(appodealHBData.bidLifeTimeMillis),
                        customLocalExtras = ArrayMap<String, Any?>(3).apply {
                            // The capacity of 3 matches these three entries. None of them can be
                            // null here, so Bid.localExtras keeps all three, including the whole
                            // request.
                            putAll(
                                arrayOf(
                                    "BIDDING_TIER_NAME" to "Appodeal HB Native",
                                    "APPODEAL_SELLER_ID" to appodealHBData.sellerId,
                                    "APPODEAL_REQUEST" to it
                                )
                            )
                        }
                    )
                }
        }
    }

    /**
     * The tier name is a fixed literal and differs from the BIDDING_TIER_NAME extra written into
     * each bid.
     */
    override val tierName: String get() = "AppodealNative"
}
