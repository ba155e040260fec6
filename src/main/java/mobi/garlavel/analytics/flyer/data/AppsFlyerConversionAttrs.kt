package mobi.garlavel.analytics.flyer.data

import com.google.gson.annotations.SerializedName

/**
 * The attribution of this install as the attribution library reports it, sent to the stats
 * endpoint as it is.
 */
data class AppsFlyerConversionAttrs(
    @SerializedName("af_status")
    val afStatus: String? = null,
    @SerializedName("media_source")
    val afMediaSource: String? = null,
    @SerializedName("campaign")
    val campaign: String? = null,
    @SerializedName("ad_id")
    val adId: String? = null,
    @SerializedName("adset_id")
    val adSetId: String? = null,
    @SerializedName("af_dp")
    val afDeeplink: String? = null,
    @SerializedName("af_referrer_name")
    val afReferrerName: String? = null,
    @SerializedName("af_referrer_uid")
    val afReferrerUid: String? = null,
    @SerializedName("af_referrer_image_url")
    val afReferrerImageUrl: String? = null
) {
    companion object {
        /**
         * Takes the known keys from the library's data map; other keys are left out.
         */
        @JvmStatic
        fun init(data: Map<String, *>): AppsFlyerConversionAttrs {
            fun value(key: String): String? = data[key]?.toString()
            return AppsFlyerConversionAttrs(
                afStatus = value("af_status"),
                afMediaSource = value("media_source"),
                campaign = value("campaign"),
                adId = value("ad_id"),
                adSetId = value("adset_id"),
                afDeeplink = value("af_dp"),
                afReferrerName = value("af_referrer_name"),
                afReferrerUid = value("af_referrer_uid"),
                afReferrerImageUrl = value("af_referrer_image_url")
            )
        }
    }
}
