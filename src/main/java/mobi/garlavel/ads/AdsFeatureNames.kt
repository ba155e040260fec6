/*
 * Holds the string keys used to look up ad header-bidding and advanced-bidding feature flags,
 * grouped by ad network and ad format. Each key is a plain val evaluated once when the object
 * initializes, so it captures whatever featurePrefix held at that moment; reassigning the prefix
 * afterwards would not change any key. Kotlin runs the initializers top to bottom, which is why
 * the prefix is declared above every key.
 */
package mobi.garlavel.ads

import mobi.garlavel.config.Project

object AdsFeatureNames {
    /**
     * Computed once, on first access of this object. Every key below embeds it, giving each
     * project separate flags. For example, garlaVelX reads "x_bidding_banner_amazon_android" where
     * the other project reads "bidding_banner_amazon_android".
     */
    private var featurePrefix: String = if (Project.isCurrentProjectGarlaVelX) {
        "x_"
    } else {
        ""
    }

    // =========================== AMAZON ====================================
    val AMAZON_BANNER_HEADER_BIDDING = "${featurePrefix}bidding_banner_amazon_android"

    /**
     * The Kotlin names say STATIC and VAST, but the strings use interstitial and
     * interstitial_vast. The static key is therefore the one with no format suffix.
     */
    val AMAZON_INTERSTITIAL_STATIC_HEADER_BIDDING =
        "${featurePrefix}bidding_interstitial_amazon_android"

    val AMAZON_INTERSTITIAL_VAST_HEADER_BIDDING =
        "${featurePrefix}bidding_interstitial_vast_amazon_android"

    val AMAZON_NATIVE_MREC_HEADER_BIDDING =
        "${featurePrefix}bidding_native_mrec_amazon_android"

    val AMAZON_NATIVE_COMMENTS_MREC_HEADER_BIDDING =
        "${featurePrefix}bidding_native_comments_mrec_amazon_android"

    /**
     * The names drop the word native but the strings keep it: this key is
     * "bidding_native_vast_amazon_android", and the comments variant inserts "comments_" after
     * "native_".
     */
    val AMAZON_VAST_HEADER_BIDDING =
        "${featurePrefix}bidding_native_vast_amazon_android"

    val AMAZON_VAST_COMMENTS_HEADER_BIDDING =
        "${featurePrefix}bidding_native_comments_vast_amazon_android"
    // ===============================================================================

    // =========================== PREBID ====================================
    val PREBID_BANNER_HEADER_BIDDING = "${featurePrefix}bidding_banner_prebid_android"

    val PREBID_INTERSTITIAL_STATIC_HEADER_BIDDING =
        "${featurePrefix}bidding_interstitial_prebid_android"

    val PREBID_INTERSTITIAL_VAST_HEADER_BIDDING =
        "${featurePrefix}bidding_interstitial_vast_prebid_android"

    val PREBID_NATIVE_MREC_HEADER_BIDDING =
        "${featurePrefix}bidding_native_mrec_prebid_android"

    /**
     * Comments keys follow the same pattern for every network: "comments_" goes right after
     * "native_", as in "bidding_native_comments_mrec_prebid_android" here.
     */
    val PREBID_NATIVE_COMMENTS_MREC_HEADER_BIDDING =
        "${featurePrefix}bidding_native_comments_mrec_prebid_android"


    val PREBID_VAST_HEADER_BIDDING =
        "${featurePrefix}bidding_native_vast_prebid_android"

    val PREBID_VAST_COMMENTS_HEADER_BIDDING =
        "${featurePrefix}bidding_native_comments_vast_prebid_android"
    // ===============================================================================

    // =========================== VERIZON ====================================
    val VERIZON_BANNER_HEADER_BIDDING = "${featurePrefix}bidding_banner_verizon_android"

    /**
     * The Kotlin names omit MREC, but both Verizon native keys look up the native_mrec flags.
     */
    val VERIZON_NATIVE_HEADER_BIDDING =
        "${featurePrefix}bidding_native_mrec_verizon_android"

    val VERIZON_NATIVE_COMMENTS_HEADER_BIDDING =
        "${featurePrefix}bidding_native_comments_mrec_verizon_android"

    /**
     * Advanced-bidding keys have a different shape, "advanced_bidding_<network>_android", with no
     * format part, so there is one per network.
     */
    val VERIZON_ADVANCED_BIDDING = "${featurePrefix}advanced_bidding_verizon_android"

    // ===============================================================================

    // =========================== SMAATO ====================================
    val SMAATO_BANNER_HEADER_BIDDING = "${featurePrefix}bidding_banner_smaato_android"

    val SMAATO_NATIVE_MREC_HEADER_BIDDING =
        "${featurePrefix}bidding_native_mrec_smaato_android"

    val SMAATO_NATIVE_COMMENTS_MREC_HEADER_BIDDING =
        "${featurePrefix}bidding_native_comments_mrec_smaato_android"
    // ===============================================================================

    // =========================== FACEBOOK ====================================
    val FACEBOOK_NATIVE_HEADER_BIDDING = "${featurePrefix}bidding_native_facebook_android"

    /**
     * Unlike most networks' native keys, the Facebook ones have no mrec part: this key reads
     * "bidding_native_comments_facebook_android".
     */
    val FACEBOOK_NATIVE_COMMENTS_HEADER_BIDDING =
        "${featurePrefix}bidding_native_comments_facebook_android"

    val FACEBOOK_ADVANCED_BIDDING = "${featurePrefix}advanced_bidding_facebook_android"

    // ===============================================================================
    // =========================== INMOBI ====================================
    val INMOBI_ADVANCED_BIDDING = "${featurePrefix}advanced_bidding_inmobi_android"
    // ===============================================================================
    // =========================== VUNGLE ====================================
    val VUNGLE_ADVANCED_BIDDING = "${featurePrefix}advanced_bidding_vungle_android"
    // ===============================================================================
    // =========================== APPODEAL ====================================

    val APPODEAL_INTERSTITIAL_HEADER_BIDDING =
        "${featurePrefix}bidding_interstitial_appodeal_android"

    /**
     * Appodeal has separate native_mrec and plain native keys. They are different strings and so
     * name two independent flags.
     */
    val APPODEAL_NATIVE_MREC_HEADER_BIDDING = "${featurePrefix}bidding_native_mrec_appodeal_android"

    val APPODEAL_NATIVE_HEADER_BIDDING = "${featurePrefix}bidding_native_appodeal_android"

    val APPODEAL_BANNER_HEADER_BIDDING = "${featurePrefix}bidding_banner_appodeal_android"
    // ===============================================================================
}
