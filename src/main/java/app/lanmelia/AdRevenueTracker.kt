/*
 * Turns each ad-revenue callback into tracker events. The listener builds a format label and, for
 * native ads only, a placement and position. It then reports invalid revenue, valid revenue, or
 * sometimes both. Every report carries the experiments collected from experimentsAnalytics at that
 * moment.
 */
package app.lanmelia

import com.mopub.mobileads.events.AdCreativeIdBundle
import adevents.AdInnerEventsTracker
import adrevenue.AdRevenueListener
import experimentanalytics.ExperimentsAnalytics
import com.miteza.impression.MiteZaRevenueData
import com.miteza.native_ad.AdFormat
import java.util.Locale

/**
 * Tracks ad revenue events.
 */
public class AdRevenueTracker(
    private val adInnerEventsTracker: AdInnerEventsTracker,
    private val experimentsAnalytics: ExperimentsAnalytics,
) {

    public val revenueListener: AdRevenueListener = object : AdRevenueListener {
        override fun onAdRevenue(
            adFormat: AdFormat,
            tierName: String?,
            adCreativeIdBundle: AdCreativeIdBundle?,
            miteZaRevenueData: MiteZaRevenueData?,
        ) {
            val revenue = adCreativeIdBundle?.revenuePerView
            val grossRevenue = adCreativeIdBundle?.grossRevenuePerView
            // Native ads with a bundle take their label from its source type. A native ad without
            // a bundle falls back to the lowercased toString of the format.
            val adFormatStr = when {
                adFormat == AdFormat.INTERSTITIAL -> "interstitial"
                adFormat == AdFormat.NATIVE && adCreativeIdBundle != null -> adCreativeIdBundle.nativeAdSourceType
                else -> adFormat.toString().lowercase(Locale.ROOT)
            }
            val placement =
                if (adFormat == AdFormat.NATIVE) adCreativeIdBundle?.nativeAdPlacement else null
            val position =
                if (adFormat == AdFormat.NATIVE) adCreativeIdBundle?.nativeAdPosition else null

            // Null, negative or unsupported-precision revenue counts as invalid. A missing
            // precision type is sent as an empty string.
            if (revenue == null || revenue < 0 || adCreativeIdBundle?.hasUnsupportedPrecision() == true) {
                adInnerEventsTracker.trackInvalidRevenue(
                    adFormatStr,
                    adCreativeIdBundle?.revenuePrecisionType ?: "",
                    tierName,
                    revenue,
                    experiments = experimentsAnalytics.collectExperiments(),
                    placement = placement,
                )
            }

            // This check ignores precision, so a non-negative value with unsupported precision is
            // reported both as invalid and as revenue.
            if (revenue != null && !(revenue < 0)) {
                // Bid floors and cpm are divided by 1000, so a floor of 2500.0 is sent as 2.5.
                val bidFloor = miteZaRevenueData?.bidFloor?.div(1000)
                val secondBidFloor = miteZaRevenueData?.secondBidFloor?.div(1000)
                adInnerEventsTracker.trackRevenue(
                    adFormatStr,
                    tierName,
                    revenue,
                    grossRevenue,
                    bidFloor = bidFloor,
                    secondBidFloor = secondBidFloor,
                    experiments = experimentsAnalytics.collectExperiments(),
                    placement = placement,
                    cpm = miteZaRevenueData?.cpm?.div(1000),
                    position = position,
                )
            }
        }
    }
}
