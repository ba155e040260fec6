/*
 * Builds tier names for Prebid placements, reads and remaps hb_ keywords, fills bid URL templates
 * from keyword values, and attaches API signals to Prebid ad units. Every tier-name builder reads
 * GarlaVelParamsProxy.isCustomPrebidServerEnabled on each call and adds an FC ending when it is
 * set. Keyword maps flow in from callers; mapBiddingKeywordsBySuffix strips a suffix back off
 * their keys, and getBidUrl substitutes their values positionally into a format string.
 */
package co.`milavia`.bricks.ads.util

import androidx.collection.ArrayMap
import com.mopub.garlavel.GarlaVelParamsProxy
import org.prebid.mobile.BannerBaseAdUnit
import org.prebid.mobile.Signals
import org.prebid.mobile.VideoBaseAdUnit
import java.util.Locale

object PrebidUtils {

    const val PREBID_BANNER_TIER_NAME_FORMAT = "%s Prebid HB"
    const val PREBID_INTERSTITIAL_TIER_NAME_FORMAT = "%s Prebid HB Interstitial"
    const val PREBID_INTERSTITIAL_VAST_TIER_NAME_FORMAT = "%s Prebid HB Interstitial VAST"
    const val PREBID_NATIVE_TIER_NAME_FORMAT = "%s Prebid HB Native MREC"

    const val PREBID_ADM_PARAM_KEY = "hb_adm"
    const val PREBID_NURL_PARAM_KEY = "hb_nurl"
    const val PREBID_PRICE_PARAM_KEY = "hb_pb"
    const val PREBID_BID_ID_PARAM_KEY = "hb_id:"
    const val PREBID_AD_DOMAIN_PARAM_KEY = "hb_adomain"

    /**
     * These are colon-terminated forms of the keys; getBidderId passes one of them to
     * BiddingUtils.getKeywordsParam.
     */
    const val PREBID_PRICE_KEYWORD = "hb_pb:"
    const val PREBID_ADID_KEYWORD = "hb_adid:"
    const val PREBID_CRID_KEYWORD = "hb_crid:"
    const val PREBID_CID_KEYWORD = "hb_cid:"
    const val PREBID_BIDDER_ID_KEYWORD = "hb_bidder:"
    const val PREBID_AD_DOMAIN_KEYWORD = "hb_adomain:"

    private val apiSignals = listOf(
        Signals.Api.MRAID_1,
        Signals.Api.MRAID_2,
        Signals.Api.OMID_1
    )

    /**
     * These are the base keys that mapBiddingKeywordsBySuffix looks up with a suffix appended;
     * keys not listed here are dropped from its result.
     */
    private val keywordKeys =
        arrayOf(
            "hb_pb",
            "hb_cache_id",
            "hb_bidder",
            "hb_env",
            "hb_size",
            "hb_crid",
            "hb_cid",
            "hb_adid",
            "hb_id",
            "hb_adm",
            "hb_nurl",
            "hb_cache_host",
            "hb_cache_path"
        )
    /**
     * containsAllNecessary needs both of these keys; extra keys are fine, and an empty map fails.
     */
    private val necessaryKeywords = arrayListOf("hb_pb", "hb_bidder")
    /**
     * The single %s takes a URL through String.format, and the CDATA section lets characters such
     * as & stand unescaped.
     */
    val PREBID_ADM_CONTAINER = """<?xml version="1.0" encoding="UTF-8"?>
<VAST version="3.0">
<Ad id="1">
<Wrapper>
<AdSystem version="3.0">Prebid</AdSystem>
<VASTAdTagURI><![CDATA[%s]]></VASTAdTagURI>
</Wrapper>
</Ad>
</VAST>"""

    fun containsAllNecessary(map: Map<String, String>) = map.keys.containsAll(necessaryKeywords)

    fun filterBiddersKeys(keywords: Map<String, String>): Map<String, String> {
        // The substring may appear anywhere in the key, so hb_bidder_x passes while a plain
        // hb_bidder does not.
        return keywords.filter { entry -> entry.key.contains("hb_bidder_") }
    }

    /**
     * For suffix X this gives "X Prebid HB", or "X Prebid HB FC" when the custom server flag is
     * on.
     */
    fun getBannerTierName(suffix: String) =
        String.format(
            Locale.US,
            if (GarlaVelParamsProxy.isCustomPrebidServerEnabled) "%s Prebid HB FC" else "%s Prebid HB",
            suffix
        )

    fun getBidUrl(url: String, params: String, keywordsMap: Map<String, String>): String {
        return try {
            // Params are comma separated and a trailing colon is stripped, so "hb_pb:,hb_bidder"
            // looks up hb_pb and hb_bidder; a missing key becomes an empty string.
            val values = params.split(",")
                .map { param -> if (param.last() == ':') param.substring(0, param.lastIndex) else param }
                .map { key -> keywordsMap[key] ?: "" }
                .toTypedArray()

            // Values fill the %s slots in order, so "a?p=%s&b=%s" with only hb_pb=1.00 gives
            // "a?p=1.00&b=". An empty param, or more slots than values, throws and yields "".
            String.format(url, *values)
        } catch (e: Exception) {
            ""
        }
    }

    fun getBidderId(keywords: String?) =
        BiddingUtils.getKeywordsParam(keywords, PREBID_BIDDER_ID_KEYWORD)

    fun getNativeCommentsTierName(suffix: String) =
        String.format(
            Locale.US,
            if (GarlaVelParamsProxy.isCustomPrebidServerEnabled) "%s Prebid HB Native Comments MREC FC" else "%s Prebid HB Native Comments MREC",
            suffix
        )

    fun getNativeTierName(suffix: String) =
        String.format(
            Locale.US,
            if (GarlaVelParamsProxy.isCustomPrebidServerEnabled) "%s Prebid HB Native MREC FC" else "%s Prebid HB Native MREC",
            suffix
        )

    fun getVastCommentsTierName(suffix: String) =
        String.format(
            Locale.US,
            if (GarlaVelParamsProxy.isCustomPrebidServerEnabled) "%s Prebid HB Native Comments VAST FC" else "%s Prebid HB Native Comments VAST",
            suffix
        )

    fun getVastTierName(suffix: String) =
        String.format(
            Locale.US,
            if (GarlaVelParamsProxy.isCustomPrebidServerEnabled) "%s Prebid HB Native VAST FC" else "%s Prebid HB Native VAST",
            suffix
        )

    /**
     * Each base key gets "_" plus the suffix, is cut to maxKeyLength when that is positive and
     * exceeded, and is looked up. The result is keyed by the base key. With suffix abc and max 10,
     * hb_cache_path becomes hb_cache_p. A zero or negative max disables cutting. Short limits can
     * map different base keys to the same lookup key.
     */
    fun mapBiddingKeywordsBySuffix(
        suffix: String,
        keywordsMap: Map<String, String>,
        maxKeyLength: Int
    ): MutableMap<String, String> =
        keywordKeys
            .map { key ->
                val targetKey =
                    (key + "_" + suffix).let {
                        if (maxKeyLength <= 0 || it.length <= maxKeyLength) it
                        else it.substring(0, maxKeyLength)
                    }
                keywordsMap[targetKey]?.let { key to it }
            }
            .filterNotNull()
            .let { pairs -> ArrayMap<String, String>(pairs.size).apply { putAll(pairs) } }

    fun BannerBaseAdUnit.withApiSignals() = apply {
        // This replaces any existing parameters with a fresh object that carries only the API
        // list, and returns the same unit for chaining.
        parameters = BannerBaseAdUnit.Parameters().apply {
            api = apiSignals
        }
    }

    fun VideoBaseAdUnit.withApiSignals() = apply {
        // The video version does the same thing, using VideoBaseAdUnit.Parameters.
        parameters = VideoBaseAdUnit.Parameters().apply {
            api = apiSignals
        }
    }
}
