/*
 * Holds the creative id, demand source, bid and DSP creative id of a Verizon inline ad, and is
 * built only through fromAd. getRevenuePerView derives a per-view amount from the bid, and
 * toStringReport joins the ids into one query-style string.
 */
package com.mopub.mobileads

import com.mopub.mobileads.events.AdCreativeIdBundle
import com.verizon.ads.Bid
import com.verizon.ads.inlineplacement.InlineAdView

class VerizonAdCreativeId private constructor(
        private val creativeId: String?,
        private val demandSource: String?,
        private val bid: Bid?,
        private val dspCreativeId: String?) : AdCreativeIdBundle {

    override fun getRevenuePerView(): Double? {
        return try {
            // Divides the bid value by 1000, so a value of 2.5 gives 0.0025. Any exception thrown
            // while reading or converting the value yields null.
            bid?.value?.toDouble()?.div(1000)
        } catch (e: Throwable) {
            null
        }
    }

    override fun toStringReport(): String {
        return "CreativeId=$creativeId&DemandSource=$demandSource&DSPCreativeId=$dspCreativeId"
    }

    companion object {

        @JvmStatic
        fun fromAd(inlineAd: InlineAdView, bid: Bid?, dspCreativeId: String? = null): VerizonAdCreativeId? {
            val creativeInfo = inlineAd.creativeInfo
            // Null comes back only when both creative-info fields and dspCreativeId are null or
            // empty and there is no bid.
            if (creativeInfo?.creativeId.isNullOrEmpty() && creativeInfo?.demandSource.isNullOrEmpty() && dspCreativeId.isNullOrEmpty() && bid == null) {
                return null
            }

            return VerizonAdCreativeId(
                    creativeInfo?.creativeId,
                    creativeInfo?.demandSource,
                    bid,
                    dspCreativeId)
        }
    }

}
