/* Stand-in for classes of the app-specific MoPub fork (com.mopub.mobileads), which the served MoPub SDK does not have: only the members the code calls. */
package com.mopub.mobileads

import com.mopub.mobileads.events.AdCreativeIdBundle
import com.smaato.sdk.banner.widget.BannerView

/** The creative bundle of a Smaato banner: its revenue, when known. */
class SmaatoAdCreativeId private constructor(private val revenue: Double?) : AdCreativeIdBundle {
    override fun getRevenuePerView(): Double? = revenue

    override fun toStringReport(): String = "Network=Smaato"

    companion object {
        @JvmStatic
        fun fromBannerView(bannerView: BannerView, revenue: Double?): SmaatoAdCreativeId = SmaatoAdCreativeId(revenue)
    }
}
