/*
 * Sets up a header-bidding Smaato banner on top of SmaatoBannerBase. It takes the ad space id,
 * publisher id and revenue from local extras, keyed by SMAATO_* names, and ignores server extras.
 * load checks the revenue and the bidding id first, and only calls the base load when both pass.
 * getRevenue then returns the value stored during that check.
 */
package com.mopub.mobileads

import android.content.Context

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.SmaatoUtils
import com.common.models.AdData

import com.mopub.garlavel.GarlaVelParamsProxy

class SmaatoBannerBidding : SmaatoBannerBase() {

    override val tierName: String get() = "Smaato HB"

    /**
     * Written on each load call and returned as is by getRevenue, so it holds null after a load
     * that found no Double revenue.
     */
    private var revenue : Double? = null

    override fun getAdSpaceId(localExtras: Map<String, Any>, serverExtras: Map<String, String>): String? {
        return localExtras["SMAATO_AD_SPACE_AD"] as? String
    }

    override fun getLoadingTimeout(): Long = GarlaVelParamsProxy.creativesRequestTimeoutMillis

    override fun getPublisherId(localExtras: Map<String, Any>, serverExtras: Map<String, String>): String? {
        return localExtras["SMAATO_PUBLISHER_ID"] as? String
    }

    override fun getRevenue(): Double? = revenue

    override fun load(context: Context, adData: AdData) {
        adData.localExtras.let { localExtras ->

            revenue = localExtras["SMAATO_REVENUE"] as? Double

            // A missing revenue, or one stored under another type, ends loading with a
            // configuration error before super.load can run.
            if (revenue == null) {
                SoftAssert.fail("smaato bidding revenue is null")
                failLoad(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
                return
            }

            if(!SmaatoUtils.checkBiddingId(localExtras)) {
                SoftAssert.fail("smaato bidding id is null or empty")
                failLoad(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
                return
            }
        }

        super.load(context, adData)
    }

    // Bidding gets its ids from local extras, so no server extras are required
    override fun validateRequiredServerExtras(requiredServerExtras: MutableList<String>) {
    }

}
