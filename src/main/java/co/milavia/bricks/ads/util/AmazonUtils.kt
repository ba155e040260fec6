/*
 * Gathers helpers for Amazon header bidding. Tier names are formed by inserting a bidder id,
 * parsed out of a comma-separated keyword string through BiddingUtils, into fixed patterns. The
 * same keyword parsing fills the placeholders of a VAST tag URL, which is then wrapped in a VAST
 * 2.0 wrapper document. It also toggles SDK test mode and forwards GDPR values.
 */
package co.`milavia`.bricks.ads.util

import android.content.Context

import co.`milavia`.bricks.ads.mopub.AdUtils
import co.`milavia`.bricks.privacy.GdprState

import com.amazon.device.ads.AdRegistration

import java.util.Locale

object AmazonUtils {
    /**
     * Holds a single %s, which is filled with the tag URL inside CDATA so that characters such as
     * & need no XML escaping.
     */
    val AMAZON_VAST_CONTAINER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
        "<VAST version=\"2.0\">\n" +
        "<Ad id=\"1\">\n" +
        "<Wrapper>\n" +
        "<AdSystem>MoPub</AdSystem>\n" +
        "<VASTAdTagURI><![CDATA[%s]]></VASTAdTagURI>\n" +
        "</Wrapper>\n" +
        "</Ad>\n" +
        "</VAST>"
    const val AMAZON_BANNER_TIER_NAME_FORMAT = "%s TAM HB"
    const val AMAZON_INTERSTITIAL_TIER_NAME_FORMAT = "%s TAM HB Interstitial"
    const val AMAZON_INTERSTITIAL_VAST_TIER_NAME_FORMAT = "%s TAM HB Interstitial VAST"
    const val AMAZON_BID_ID_KEYWORD = "amzn_b:"
    const val AMAZON_VAST_BID_ID_KEYWORD = "amzn_vid:"
    const val AMAZON_SLOTS_ID_KEYWORD = "amznslots:"
    const val AMAZON_CCPA_CONSENT_KEY = "us_privacy"

    @JvmStatic
    fun enableTestAd(enable: Boolean) {
        // Logging and testing are always switched together, so there is no test mode without logs.
        AdRegistration.enableLogging(enable)
        AdRegistration.enableTesting(enable)
    }

    @JvmStatic
    fun setIABGDPRValues(context: Context, gdprState: GdprState) {
        AdUtils.setIABGDPRValues(context, gdprState)
    }

    /**
     * Returns the text after "amznp:" up to the next comma, or null when it is absent; for
     * example, "amzn_b:x,amznp:abc" gives "abc".
     */
    fun getBidderId(keywords: String?): String? {
        return BiddingUtils.getKeywordsParam(keywords, "amznp:")
    }

    /**
     * With no bidder id the name starts with a space, for example " TAM HB Native Comments MREC".
     */
    fun getMrecNativeCommentsTierName(keywords: String): String {
        return String.format(
            Locale.US,
            "%s TAM HB Native Comments MREC",
            getBidderId(keywords) ?: ""
        )
    }

    fun getMrecTierName(keywords: String?): String {
        return String.format(
            Locale.US,
            "%s TAM HB Native MREC",
            getBidderId(keywords) ?: ""
        )
    }

    /**
     * params names keyword keys in placeholder order, and "timestamp" stands for the current epoch
     * millis. For example, url "b=%s&t=%s" with params "amzn_vid:,timestamp" and keywords
     * "amzn_vid:v1" gives "b=v1&t=" followed by the millis. A missing key yields an empty string.
     */
    fun getVastAdm(url: String, params: String, keywords: String): String {
        val list = params.split(',')
        val result: MutableList<String> = ArrayList()
        for (param in list) {
            result.add(
                if (param == "timestamp") {
                    System.currentTimeMillis().toString()
                } else {
                    BiddingUtils.getKeywordsParam(keywords, param) ?: ""
                }
            )
        }
        // Formatted with the default locale, unlike the container step, and the url must have at
        // least as many %s placeholders as params has entries.
        val formattedUrl = String.format(url, *result.toTypedArray())
        return String.format(
            Locale.US,
            AMAZON_VAST_CONTAINER,
            formattedUrl
        )
    }

    fun getVastCommentsTierName(keywords: String?): String {
        return String.format(
            Locale.US,
            "%s TAM HB Native Comments VAST",
            getBidderId(keywords) ?: ""
        )
    }

    fun getVastNativeTierName(keywords: String?): String {
        return String.format(
            Locale.US,
            "%s TAM HB Native VAST",
            getBidderId(keywords) ?: ""
        )
    }

    fun getBannerTierName(keywords: String?): String {
        return String.format(
            Locale.US,
            AMAZON_BANNER_TIER_NAME_FORMAT,
            getBidderId(keywords) ?: ""
        )
    }
}
