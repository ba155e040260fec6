package adrevenue

import com.miteza.impression.MiteZaRevenueData
import com.miteza.native_ad.AdFormat
import com.mopub.mobileads.events.AdCreativeIdBundle

/**
 * Told what a shown ad earned: its format, the tier it was sold in, its creative and the revenue
 * data of the impression, when known.
 */
interface AdRevenueListener {
    fun onAdRevenue(
        adFormat: AdFormat,
        tierName: String?,
        adCreativeIdBundle: AdCreativeIdBundle?,
        miteZaRevenueData: MiteZaRevenueData?,
    )
}
