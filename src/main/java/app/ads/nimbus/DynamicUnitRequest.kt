package app.ads.nimbus

import com.adsbynimbus.openrtb.request.Format
import com.adsbynimbus.request.NimbusRequest
import com.adsbynimbus.request.NimbusRequest.Companion.applyFormats

/**
 * Requests Nimbus keywords with the dynamic unit ad format limited to two banner sizes.
 */
object DynamicUnitRequest : NimbusRequestBase() {

    override fun createAdFormat(): NimbusRequest {
        val adFormat = NimbusRequest.forInterstitialAd("dynamic_unit_position")
        val supportedSizes = arrayOf(
            Format.BANNER_320_50,
            Format.LEADERBOARD
        )
        // Overrides the size list on the first entry; skipped if that entry is null.
        adFormat.request.imp[0].banner?.format = supportedSizes
        adFormat.applyFormats()
        return adFormat
    }
}
