/*
 * Turns a Facebook bidding-kit bid for a native placement into a Bid for the header-bidding
 * engine. getKeywords checks the app and placement ids, asks the keywords provider for a
 * native-size bid, and maps each BidWithNotification it emits through getKeywordsInternal. Each
 * resulting Bid carries the price, a keyword string formatted from it, a lifetime derived from the
 * configured value, and extras holding the raw response and a tier label chosen by source type.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.arrayMapOf

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.FacebookHBData
import co.`milavia`.bricks.ads.headerbidding.cache.FacebookBidResponseManager
import co.`milavia`.bricks.ads.headerbidding.providers.FacebookException
import co.`milavia`.bricks.ads.headerbidding.providers.FacebookKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils
import co.`milavia`.bricks.ads.util.FacebookUtils

import com.facebook.biddingkit.gen.BidWithNotification
import com.mopub.nativeads.FacebookNativeBiddingAd
import com.mopub.nativeads.garlavel.NativeAdCommentsSourceType
import com.mopub.nativeads.garlavel.NativeAdGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdNewGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType

import io.reactivex.Observable

import java.util.Locale

class FacebookNativeHeaderBiddingAdapterV3(
	private val facebookHBData: FacebookHBData,
	private val facebookKeywordsProvider: FacebookKeywordsProvider,
	private val nativeAdSourceType: NativeAdSourceType
) : NativeHeaderBiddingAdapter<Bid> {

	companion object {
		/**
		 * Formatted with Locale.US so the decimal separator is a dot whatever the device locale; a
		 * price of 1.234 becomes "fb_bid:1.23".
		 */
		const val KEYWORDS_PATTERN = "fb_bid:%.2f"
		/**
		 * Passed as the adapter-name argument of every Bid built here; the !! throws if the class
		 * has no canonical name.
		 */
		private val ADAPTER_NAME = FacebookNativeBiddingAd::class.java.canonicalName!!
	}

	/**
	 * Convenience form that builds its own FacebookKeywordsProvider.
	 */
	constructor(facebookHBData: FacebookHBData, nativeAdSourceType: NativeAdSourceType) :
		this(facebookHBData, FacebookKeywordsProvider(), nativeAdSourceType)

	/**
	 * Gallery and new-gallery sources share one label; this value goes into the BIDDING_TIER_NAME
	 * extra, separate from the tierName property.
	 */
	private fun resolveTierName() = when (nativeAdSourceType) {
		NativeAdGallerySourceType, NativeAdNewGallerySourceType -> "Facebook HB Native"
		NativeAdCommentsSourceType -> "Facebook HB Native Comments"
	}

	fun getKeywordsInternal(bidResponse: BidWithNotification): Bid {
		val price = FacebookUtils.getBidPrice(bidResponse)
		return Bid(
			price,
			BidType.NATIVE,
			ADAPTER_NAME,
			String.format(Locale.US, KEYWORDS_PATTERN, price),
			BiddingUtils.getBidLifeTimeMillis(facebookHBData.bidLifeTimeMillis),
			arrayMapOf(
				"FACEBOOK_BID" to bidResponse,
				"BIDDING_TIER_NAME" to resolveTierName()
			)
		) {
			// Trailing lambda given to Bid, reporting a loss for this same response object to
			// FacebookBidResponseManager.
			FacebookBidResponseManager.notifyLoss(bidResponse)
		}
	}

	override fun getKeywords(
		mopubId: String,
		userSex: String,
		userBirthdayTimestampMillis: Long
	): Observable<Bid> {
		// An empty id on either field returns an error Observable at once, so the provider is
		// never called; the message shows both values.
		if (facebookHBData.placementId.isEmpty() || facebookHBData.appId.isEmpty()) {
			return Observable.error(FacebookException("Incorrect values. placementId: ${facebookHBData.placementId}, appId: ${facebookHBData.appId}"))
		}

		return facebookKeywordsProvider.getKeywords(
			facebookHBData.context,
			facebookHBData.appId,
			facebookHBData.placementId,
			FacebookKeywordsProvider.AdSizes.AD_SIZE_NATIVE,
			facebookHBData.isTestMode
		).map {
			getKeywordsInternal(it)
		}
	}

	/**
	 * Nullable, taken straight from the source type.
	 */
	override val sourceName: String? get() = nativeAdSourceType.biddingSourceName

	override val tierName: String get() = nativeAdSourceType.getBiddingAdapterTierNameBySource("Facebook")

	override val tag: String get() = "FacebookNativeHeaderBiddingAdapterV3"
}
