package app.ads.nimbus

import com.adsbynimbus.openrtb.request.Format
import com.adsbynimbus.request.NimbusRequest

/**
 * Requests Nimbus keywords with a banner ad format of the given size
 */
class SizedNimbusRequest(
    private val position: String,
    private val width: Int,
    private val height: Int
) : NimbusRequestBase() {

    override fun createAdFormat(): NimbusRequest {
        // Builds the format from position and a width-by-height size pair.
        return NimbusRequest.forBannerAd(position, Format(width, height))
    }
}
