package mobi.garlavel.ads.antifraud

import com.mopub.common.AdFormat
import com.mopub.mobileads.events.AdCreativeIdBundle

/**
 * Used while ad protection is off: no impression is checked.
 */
class FakeAntifraudController : ProtectiveAdController {
    override fun checkForFraud(
        tierName: String?,
        tierNameFromCustomEvent: String?,
        adCreativeIdBundle: AdCreativeIdBundle?,
        format: AdFormat,
    ) = Unit
}
