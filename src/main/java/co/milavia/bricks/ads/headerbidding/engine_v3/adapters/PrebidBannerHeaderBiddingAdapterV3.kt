/*
 * Requests Prebid banner bids and splits the returned keyword map into one Bid per bidder.
 * getKeywords checks the config id, builds a banner ad unit with API signals, fetches keywords
 * from PrebidKeywordsProvider and flatMaps them into getKeywordsInternal. That stage fails unless
 * a MoPub load id is set, then groups keys by bidder suffix and turns each complete group into a
 * Bid through mapKeywordsToBid. It emits those bids and completes, or signals an error if no group
 * survived.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import androidx.collection.arrayMapOf

import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils
import co.`milavia`.bricks.ads.util.PrebidAdSize
import co.`milavia`.bricks.ads.util.PrebidUtils
import co.`milavia`.bricks.ads.util.PrebidUtils.withApiSignals

import com.mopub.garlavel.GarlaVelParamsProxy
import com.mopub.mobileads.PrebidBannerBiddingAd

import io.reactivex.Observable

import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.BannerBaseAdUnit
import org.prebid.mobile.Signals

class PrebidBannerHeaderBiddingAdapterV3(
	private val prebidHBData: PrebidHBData,
	private val keywordsProvider: PrebidKeywordsProvider
) : BannerHeaderBiddingAdapter<Bid> {

	companion object {
		val ADAPTER_NAME: String = PrebidBannerBiddingAd::class.java.canonicalName!!
	}

	/**
	 * Convenience form that builds the provider from the account id in the bidding data.
	 */
	constructor(prebidHBData: PrebidHBData) : this(prebidHBData, PrebidKeywordsProvider(prebidHBData.accountId))

	private fun getKeywordsInternal(keywords: Map<String, String>): Observable<Bid> = Observable.create<Bid> { emitter ->
		if (prebidHBData.mopubLoadId.isEmpty()) {
			// tryOnError avoids throwing when the subscriber has already disposed.
			emitter.tryOnError(PrebidException("prebid bidding mopub id is null"))
			return@create
		}

		// Each value of the filtered bidder map is a suffix; groups that cannot form a Bid come
		// back null and are dropped.
		val bids = PrebidUtils.filterBiddersKeys(keywords).values.mapNotNull { suffixTier ->
			mapKeywordsToBid(suffixTier, keywords)
		}

		if (bids.isEmpty()) {
			emitter.tryOnError(PrebidException("empty keywords"))
		} else {
			// Bids are emitted in the iteration order of the filtered map.
			bids.forEach { emitter.onNext(it) }
			emitter.onComplete()
		}
	}

	/**
	 * Returns null when the group is empty, lacks a required key, or its hb_pb is not numeric;
	 * "0.50" yields a price of 0.5.
	 */
	private fun mapKeywordsToBid(suffix: String, keywords: Map<String, String>): Bid? {
		val perBidderKeywords = PrebidUtils.mapBiddingKeywordsBySuffix(suffix, keywords, prebidHBData.maxKeyLength)

		if (perBidderKeywords.isEmpty() || !PrebidUtils.containsAllNecessary(perBidderKeywords)) {
			return null
		}

		val hb_pb = perBidderKeywords["hb_pb"]?.toDoubleOrNull() ?: return null
		if (keywords.containsKey("hb_adomain")) {
			// hb_adomain is read from the unsuffixed key of the raw map and copied into this
			// bidder's group.
			perBidderKeywords["hb_adomain"] = keywords["hb_adomain"] ?: ""
		}

		// hb_adm and hb_nurl are left out; the rest are joined as key:value pairs, so {hb_pb=0.50,
		// hb_bidder=x} gives "hb_pb:0.50,hb_bidder:x".
		val fullKeywords = perBidderKeywords.filterNot { it.key == "hb_adm" || it.key == "hb_nurl" }
			.map { "${it.key}:${it.value}" }
			.joinToString(",")

		return Bid(
			hb_pb,
			BidType.BANNER,
			ADAPTER_NAME,
			fullKeywords,
			BiddingUtils.getBidLifeTimeMillis(prebidHBData.bidLifeTimeMillis),
			arrayMapOf(
				"PREBID_FULL_KEYWORDS" to fullKeywords,
				"BIDDING_TIER_NAME" to PrebidUtils.getBannerTierName(suffix),
				"PREBID_MOPUB_AD_UNIT_ID" to prebidHBData.mopubLoadId
			)
		)
	}

	override fun getKeywords(userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
		val params = BannerBaseAdUnit.Parameters()
		params.api = listOf(Signals.Api.MRAID_1)

		// A null or empty config id fails before any ad unit is built or provider call made.
		if (prebidHBData.configId.isNullOrEmpty()) {
			return Observable.error(PrebidException("Invalid config id"))
		}

		val adUnit = BannerAdUnit(prebidHBData.configId, PrebidAdSize.BANNER.width, PrebidAdSize.BANNER.height).withApiSignals()

		return keywordsProvider.getKeywords(
			adUnit,
			userSex,
			userBirthdayTimestampMillis
		).flatMap { keywords ->
			getKeywordsInternal(keywords)
		}
	}

	/**
	 * Re-evaluated on every read, so it follows the current custom-server flag.
	 */
	override val tierName: String get() = if (GarlaVelParamsProxy.isCustomPrebidServerEnabled) {
		"Prebid FC"
	} else {
		"Prebid"
	}

	override val tag: String get() = "PrebidBannerHeaderBiddingAdapterV3"
}
