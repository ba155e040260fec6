package mobi.garlavel.ads.antifraud

import com.mopub.common.AdFormat
import com.mopub.mobileads.events.AdCreativeIdBundle
import javax.inject.Inject

/**
 * Stand-in for the ad-protection controller, whose protection service is not rebuilt here: it lets
 * the app run with protection on, and checks no impression.
 */
class ProtectiveAdControllerImpl @Inject constructor() : ProtectiveAdController {
    override fun checkForFraud(
        tierName: String?,
        tierNameFromCustomEvent: String?,
        adCreativeIdBundle: AdCreativeIdBundle?,
        format: AdFormat,
    ) = Unit
}
