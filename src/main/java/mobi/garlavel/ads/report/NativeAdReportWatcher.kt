/*
 * Records the identity of the last loaded and the last impressed native ad in a shared holder. The
 * load and impression callbacks each build an AdIdentityInfo from the ad's creative bundle and
 * tier name. All other events are no-ops through the base class.
 */
package mobi.garlavel.ads.report

import com.mopub.mobileads.events.AdCreativeIdBundle
import com.mopub.nativeads.CustomEventNative
import com.mopub.nativeads.adCreativeIdBundle
import com.mopub.nativeads.events.NativeAdType
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class NativeAdReportWatcher @Inject constructor(
        private val nativeAdReportInfoHolder: NativeAdReportInfoHolder
) : NativeReportListener() {

    /**
     * Uses the report string that includes the bid id, and falls back to the plain report when
     * that one returns null.
     */
    private fun AdCreativeIdBundle.describeBundle(): String? = toStringReportWithBidId() ?: toStringReport()

    override fun onNativeAdImpressed(
            eventNative: CustomEventNative,
            adType: NativeAdType,
            tierName: String,
            adCreativeIdBundle: AdCreativeIdBundle?
    ) {
        // The id is null when the callback passes no bundle, but the tier is recorded in every
        // case.
        nativeAdReportInfoHolder.setLastShownNativeInfo(
                AdIdentityInfo(
                        id = adCreativeIdBundle?.describeBundle(),
                        tier = tierName
                )
        )
    }

    override fun onNativeAdLoaded(
            eventNative: CustomEventNative,
            adType: NativeAdType,
            tierName: String
    ) {
        nativeAdReportInfoHolder.setLastLoadedNativeInfo(
                AdIdentityInfo(
                        eventNative.adCreativeIdBundle?.describeBundle(),
                        tierName
                )
        )
    }
}
