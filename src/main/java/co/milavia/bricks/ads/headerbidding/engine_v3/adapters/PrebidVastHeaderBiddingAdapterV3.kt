/*
 * Turns a Prebid video auction into native VAST bids. getKeywords builds a VideoAdUnit from the
 * config data and asks the keywords provider for a keyword map. Each map goes to
 * getKeywordsInternal, which groups the keys by bidder suffix and emits one Bid for every group
 * that maps to a valid bid. mapKeywordsToBid works out the price, markup, keyword string, optional
 * bid URL and local extras for each group. The ad source type decides the adapter class name and
 * the tier names.
 */
package co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters

import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import co.`milavia`.bricks.ads.headerbidding.storage.BidType
import co.`milavia`.bricks.ads.util.BiddingUtils
import co.`milavia`.bricks.ads.util.PrebidUtils
import co.`milavia`.bricks.ads.util.PrebidUtils.withApiSignals

import com.mopub.garlavel.GarlaVelParamsProxy
import com.mopub.nativeads.PrebidFreeScrollVastBiddingAd
import com.mopub.nativeads.PrebidVastBiddingAd
import com.mopub.nativeads.PrebidVastCommentsBiddingAd
import com.mopub.nativeads.garlavel.NativeAdCommentsSourceType
import com.mopub.nativeads.garlavel.NativeAdGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdNewGallerySourceType
import com.mopub.nativeads.garlavel.NativeAdSourceType

import io.reactivex.Observable

import org.prebid.mobile.VideoAdUnit

import java.util.Locale

class PrebidVastHeaderBiddingAdapterV3 @VisibleForTesting constructor(
  context: Context, private val prebidHBData: PrebidHBData,
  private val prebidKeywordsProvider: PrebidKeywordsProvider,
  private val nativeAdSourceType: NativeAdSourceType
) :
  NativeHeaderBiddingAdapter<Bid> {
  /**
   * Builds the keywords provider from the account id, so only the test constructor injects its own
   * provider.
   */
  constructor(
    context: Context,
    prebidHBData: PrebidHBData,
    nativeAdSourceType: NativeAdSourceType
  ) :
          this(context, prebidHBData, PrebidKeywordsProvider(prebidHBData.accountId), nativeAdSourceType)

  /**
   * Comments sources take precedence over the free-scroll flag. The getter runs on every read, so
   * the flag is checked each time a bid is built.
   */
  private val adapterName: String
    get() = when {
      nativeAdSourceType is NativeAdCommentsSourceType ->
        PrebidVastCommentsBiddingAd::class.java.canonicalName!!

      GarlaVelParamsProxy.isVerticalFreeScrollEnabled ->
        PrebidFreeScrollVastBiddingAd::class.java.canonicalName!!

      else ->
        PrebidVastBiddingAd::class.java.canonicalName!!
    }

  /**
   * When no bidder group yields a bid, the stream fails with PrebidException instead of completing
   * empty. tryOnError keeps the error from being thrown if the subscriber is already disposed.
   */
  private fun getKeywordsInternal(keywordsMap: Map<String, String>): Observable<Bid> =
    Observable.create<Bid> {
      val bids: List<Bid> = PrebidUtils
        .filterBiddersKeys(keywordsMap)
        .values
        .mapNotNull { mapKeywordsToBid(it, keywordsMap) }
      if (bids.isEmpty()) {
        it.tryOnError(PrebidException("empty keywords"))
      } else {
        bids.forEach { bid -> it.onNext(bid) }
        it.onComplete()
      }

    }

  /**
   * Returns null, which drops this bidder, when the suffixed keys are missing, lack the required
   * set, or hb_pb is not a number. For example, hb_pb "1.50" gives the price 1.5, and the raw
   * string "1.50" replaces the auction price macro in the markup.
   */
  private fun mapKeywordsToBid(suffix: String, map: Map<String, String>): Bid? {
    val mappedOrFilled = PrebidUtils.mapBiddingKeywordsBySuffix(suffix, map,
        prebidHBData.maxKeyLength)
    if (mappedOrFilled.isEmpty() || !PrebidUtils.containsAllNecessary(mappedOrFilled)) {
      return null
    }
    val amountRawString: String = mappedOrFilled["hb_pb"] ?: return null

    val amount = amountRawString.toDoubleOrNull() ?: return null
    // Inline markup with the auction price filled in, else the notice URL wrapped in the ADM container
    val vastAdm: String = mappedOrFilled["hb_adm"]?.takeIf { it.isNotEmpty() }?.replace(
        "\${AUCTION_PRICE}", amountRawString) ?: mappedOrFilled["hb_nurl"]?.takeIf { it.isNotEmpty() }?.let {
      String.format(Locale.US, PrebidUtils.PREBID_ADM_CONTAINER, it)
    } ?: ""

    // hb_adomain is taken from the raw map under the plain key and overwrites any mapped value. A
    // null value becomes an empty string.
    if (map.containsKey("hb_adomain")) mappedOrFilled["hb_adomain"] = map["hb_adomain"] ?: ""

    // Markup and notice URL are left out, so the keyword string holds only pairs such as
    // "hb_pb:1.50,hb_bidder:x".
    val bidKeywords = mappedOrFilled
      .filter { it.key != "hb_adm" && it.key != "hb_nurl" }
      .entries.joinToString(",") { "${it.key}:${it.value}" }

    // When the bid URL is disabled or missing, an empty string is stored in the extras.
    val bidUrl: String? = if (prebidHBData.isVastUrlEnabled) {
      PrebidUtils.getBidUrl(prebidHBData.vastUrl, prebidHBData.vastUrlParams, map)
    } else {
      null
    }

    val extras = ArrayMap<String, Any>(4).apply {
      putAll(arrayOf(
          "PREBID_FULL_KEYWORDS" to bidKeywords,
          "PREBID_VAST_ADM" to vastAdm,
          "BIDDING_TIER_NAME" to resolveTierName(suffix),
          "PREBID_VAST_BID_URL" to (bidUrl ?: "")))
    }

    return Bid(price = amount,
      bidType = BidType.NATIVE_VAST,
      adapterName = adapterName,
      keywords = bidKeywords,
      lifeTimeMillis = BiddingUtils.getBidLifeTimeMillis(prebidHBData.bidLifeTimeMillis),
      customLocalExtras = extras)
  }

  /**
   * The when has no else branch, so any new source type needs a branch here before the code
   * compiles.
   */
  private fun resolveTierName(suffix: String): String {
    return when (nativeAdSourceType) {
      NativeAdGallerySourceType, NativeAdNewGallerySourceType -> PrebidUtils.getVastTierName(suffix)
      NativeAdCommentsSourceType -> PrebidUtils.getVastCommentsTierName(suffix)
    }
  }

  /**
   * An empty config id fails at once and never calls the provider.
   */
  override fun getKeywords(mopubId: String, userSex: String, userBirthdayTimestampMillis: Long): Observable<Bid> {
    return if (prebidHBData.configId.isEmpty()) {
      Observable.error(PrebidException("Invalid config id"))
    } else {
      val adUnit = VideoAdUnit(prebidHBData.configId,
          prebidHBData.playerWidth,
          prebidHBData.playerHeight)

      prebidKeywordsProvider
        .getKeywords(adUnit.withApiSignals(), userSex, userBirthdayTimestampMillis)
        .flatMap { bidMap: Map<String, String> -> getKeywordsInternal(bidMap) }
    }
  }

  override val tag: String get() = "PrebidVastHeaderBiddingAdapterV3"

  override val sourceName: String? get() = nativeAdSourceType.biddingSourceName

  /**
   * For example, a tier "X" is reported as "X FC" while the custom server flag is on.
   */
  override val tierName: String get() {
    val tierName = nativeAdSourceType
      .getBiddingAdapterTierNameBySource("PrebidVAST")
    // Marks the tier name when the custom Prebid server is enabled
    return if (GarlaVelParamsProxy.isCustomPrebidServerEnabled)
      "$tierName FC"
    else
      tierName
  }
}
