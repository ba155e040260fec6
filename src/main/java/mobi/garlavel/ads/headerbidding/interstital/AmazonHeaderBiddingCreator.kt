/*
 * Turns an Amazon interstitial header-bidding setting into an adapter, or null when the setting
 * cannot be used. It checks, in order, the setting's type, its enabled flag and three required
 * strings. It then builds AmazonHBData, a keywords provider and a logger around the values it
 * read. Test ad mode turns on logging in both the data and the provider.
 */
package mobi.garlavel.ads.headerbidding.interstital

import android.content.Context

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.headerbidding.adapters.AmazonInterstitialHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.InterstitialHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonHBData
import co.`milavia`.bricks.ads.headerbidding.price.PriceMapper
import co.`milavia`.bricks.ads.headerbidding.providers.AmazonInterstitialKeywordsProvider
import co.`milavia`.bricks.ads.headerbidding.storage.Bid

import javax.inject.Inject

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.features.params.ads.bidding.interstitial.amazon.AmazonInterstitialHeaderBiddingParams
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting
import mobi.garlavel.debugpanel.ads.TestModeMopubManager

class AmazonHeaderBiddingCreator @Inject constructor(
    private val testModeManager: TestModeMopubManager,
    private val appContext: Context,
    private val priceMapper: PriceMapper,
    private val logsFacade: LogsFacade,
) : AdapterCreator<Bid?> {

    override fun create(biddingFeature: GarlaVelTypedAppSetting?): InterstitialHeaderBiddingAdapter<in Bid?>? {
        val featureSetFromMop = biddingFeature as? AmazonInterstitialHeaderBiddingParams
        Assert.assertNotNull(
            "Wrong feature typed params for AmazonHeaderBiddingCreator", featureSetFromMop
        )
        // Returns null for a setting of another type in case the assertion above does not stop
        // execution.
        featureSetFromMop ?: return null

        // A disabled feature returns null without reporting, while each empty-string check below
        // also reports through SoftAssert before returning null.
        if (!featureSetFromMop.isEnabled) return null

        if (featureSetFromMop.appId.isEmpty()) {
            SoftAssert.fail("app id is empty")
            return null
        }

        if (featureSetFromMop.slotId.isEmpty()) {
            SoftAssert.fail("slot id is empty")
            return null
        }

        if (featureSetFromMop.priceMappingString.isEmpty()) {
            SoftAssert.fail("price mapping string is empty")
            return null
        }

        // Read once so the HB data and the keywords provider get the same logging flag.
        val testAdModeAvailable = testModeManager.isTestAdModeAvailable

        // PriceMapper turns the price mapping string into a price list here, and the VAST flag is
        // decided by the setting's name rather than its type.
        return AmazonInterstitialHeaderBiddingAdapter(
            AmazonHBData(
                appId = featureSetFromMop.appId,
                slotId = featureSetFromMop.slotId,
                loggingIsEnabled = testAdModeAvailable,
                context = appContext,
                mopubLoadId = featureSetFromMop.mopubLoadId,
                bidLifeTimeMillis = featureSetFromMop.bidLifeTimeMillis,
                priceList = priceMapper.toPriceList(featureSetFromMop.priceMappingString),
            ),
            isVastHeaderBiddingFeature(featureSetFromMop),
            AmazonInterstitialKeywordsProvider(
                featureSetFromMop.appId,
                appContext,
                testAdModeAvailable,
            ),
            AmazonBiddingLogger(logsFacade)
        )
    }

    /**
     * True only when the setting's name equals the Amazon interstitial VAST header-bidding feature
     * name; any other Amazon interstitial setting passes false to the adapter.
     */
    private fun isVastHeaderBiddingFeature(setting: GarlaVelTypedAppSetting): Boolean {
        return (setting.name == AdsFeatureNames.AMAZON_INTERSTITIAL_VAST_HEADER_BIDDING)
    }
}
