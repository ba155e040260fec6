package mobi.garlavel.ads.antifraud

import com.mopub.common.AdFormat
import com.mopub.mobileads.events.AdCreativeIdBundle

/**
 * Looks at each ad impression for signs of fraud: the tier it was served under, the tier its custom
 * event reported, its creative and its format.
 */
interface ProtectiveAdController {
    fun checkForFraud(
        tierName: String?,
        tierNameFromCustomEvent: String?,
        adCreativeIdBundle: AdCreativeIdBundle?,
        format: AdFormat,
    )
}
